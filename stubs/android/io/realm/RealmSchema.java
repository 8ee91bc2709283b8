// Stand-in for Realm (in-memory, written for this app; the real Realm's engine is native and Android-only).
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.Table;

import java.util.HashMap;
import java.util.Map;

/**
 * The table and column indices of each model class. Built once, on first use of the store.
 */
public final class RealmSchema {

    private final Map<Class<? extends RealmModel>, Table> tables = new HashMap<Class<? extends RealmModel>, Table>();
    private final Map<Class<? extends RealmModel>, ColumnInfo> columnInfos = new HashMap<Class<? extends RealmModel>, ColumnInfo>();

    RealmSchema(RealmProxyMediator mediator, ImplicitTransaction transaction) {
        // All tables first, so that validation finds the link targets.
        for (Class<? extends RealmModel> clazz : mediator.getModelClasses()) {
            tables.put(clazz, mediator.createTable(clazz, transaction));
        }
        for (Class<? extends RealmModel> clazz : mediator.getModelClasses()) {
            columnInfos.put(clazz, mediator.validateTable(clazz, transaction));
        }
    }

    ColumnInfo getColumnInfo(Class<? extends RealmModel> clazz) {
        ColumnInfo info = columnInfos.get(clazz);
        if (info == null) {
            throw new IllegalArgumentException(clazz + " is not part of the schema for this Realm.");
        }
        return info;
    }

    Table getTable(Class<? extends RealmModel> clazz) {
        getColumnInfo(clazz);
        return tables.get(clazz);
    }
}
