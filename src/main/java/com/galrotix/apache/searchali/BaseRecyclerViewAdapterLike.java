/*
 * Binds a list of saved posts into large card views of a RecyclerView, where every position uses
 * the same cell layout. Each bind fills the text, price and a circular thumbnail from the post at
 * that position, then wires the card's controls. The close button removes the post through PostDB
 * and drops it from the shared list. The link button opens the post's link in another app, a photo
 * tap opens a gallery of the post's images, and the share icon stores the shown photo in
 * MediaStore and sends it with text through a chooser. The writable database is opened on the
 * first bind and then reused by every later bind.
 */
package com.galrotix.apache.searchali;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.etiennelawlor.imagegallery.library.activities.ImageGalleryActivity;
import com.etiennelawlor.imagegallery.library.enums.PaletteColorType;
import com.like.LikeButton;
import com.squareup.picasso.Picasso;
import com.galrotix.apache.searchali.database.DataBaseHelper;
import com.galrotix.apache.searchali.database.PostDB;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BaseRecyclerViewAdapterLike extends RecyclerView.Adapter<BaseRecyclerViewAdapterLike.ViewHolder> {
    /**
     * Only TYPE_CELL is ever returned by getItemViewType, so the header and footer values never
     * reach onCreateViewHolder or onBindViewHolder.
     */
    static final int TYPE_HEADER = 0;
    static final int TYPE_CELL = 1;
    static final int TYPE_FOOTER = 2;
    SQLiteDatabase db;
    /**
     * The adapter keeps the caller's list itself, so removals made by the close button also change
     * the caller's list.
     */
    List<PostModel> contents;
    PostDB postDB;
    public Context mContext;


    /**
     * Looks up an array resource named "mdcolor_" plus typeColor in the app package and returns a
     * random color from it, or black when the lookup gives 0 (no such resource). With 10 colors
     * and Math.random() at 0.37, index becomes (int) 3.7 = 3; recycle hands the TypedArray back
     * after use.
     */
    private int getMatColor(String typeColor) {
        int returnColor = Color.BLACK;
        int arrayId = mContext.getResources().getIdentifier("mdcolor_" + typeColor, "array", mContext.getApplicationContext().getPackageName());

        if (arrayId != 0) {
            TypedArray colors = mContext.getResources().obtainTypedArray(arrayId);
            int index = (int) (Math.random() * colors.length());
            returnColor = colors.getColor(index, Color.BLACK);
            colors.recycle();
        }
        return returnColor;
    }

    /**
     * Swaps the list reference without calling any notify method, so the view shows the new items
     * only after it is notified of the change.
     */
    public void setItems(List<PostModel> contents){
        this.contents=contents;

    }

    public BaseRecyclerViewAdapterLike(Context context, List<PostModel> contents) {
        this.contents = contents;
        mContext = context;
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_CELL;
    }

    @Override
    public int getItemCount() {
        // contents must not be null, since its size is read directly.
        return contents.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.d("VK", "******************* onCreateViewHolder ");
        View view = null;
        switch (viewType) {
            default:
                // Every view type inflates the same layout; attachToRoot is false because
                // RecyclerView attaches the view itself.
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_card_big_like, parent, false);
                break;
        }
        return new ViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // Copies each image URL in list order into an ArrayList and starts ImageGalleryActivity
        // with that list under "images" and a light-muted palette setting.
        class mClick implements View.OnClickListener {

            private RealmList<ImagesList> images = new RealmList<>();
            Context mContext;
            public mClick( RealmList<ImagesList> images,Context mContext) {
                this.images = images;
                this.mContext=mContext;
            }
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ImageGalleryActivity.class);
                ArrayList<String> iList = new ArrayList<String>();
                for (int i = 0; i < images.size(); i++) {
                    iList.add(images.get(i).getImageUrl());
                }
                intent.putStringArrayListExtra("images", iList);
                intent.putExtra("palette_color_type", PaletteColorType.LIGHT_MUTED);
                mContext.startActivity(intent);
            }
        }
        // Holds the post and image view for anonymous subclasses; both callbacks are empty here,
        // so any behavior comes from the subclass. The base class counts a tap within 200 ms of
        // the previous one as a double tap.
        class mDoubleClick extends DoubleClickListener {

            Context mContext;
            PostModel post;
            ImageView imageView;

            public mDoubleClick(Context mContext, PostModel post) {
                this.mContext = mContext;
                this.post = post;
            }

            public mDoubleClick(Context mContext, PostModel post, ImageView imageView) {
                this.mContext = mContext;
                this.post = post;
                this.imageView = imageView;
            }

            public void onOneClick() {
            }

            @Override
            public void onDoubleClick() {

            }

        }


        // The database is opened once, on the first bind, and the same handle is reused for all
        // later binds.
        if (db == null)
            db = DataBaseHelper.getInstance(mContext).getWritableDatabase();


        switch (getItemViewType(position)) {
            case TYPE_CELL: {
                final PostModel post = contents.get(position);
                // Joins the root text and the post text with one space between them.
                holder.text.setText(post.getRoot_text() + " " + post.realmGet$_text());
                holder.closeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the post's id and the post to PostDB.changeLike, then removes the
                        // item at the position captured at bind time and redraws the whole list.
                        PostDB like = new PostDB(db);
                        like.changeLike(post.get_id(), post);
                        Toast.makeText(mContext, "Удалено из закладок", Toast.LENGTH_SHORT).show();
                        contents.remove(position);
                        notifyDataSetChanged();
                        Map<String, Object>  eventAttributes = new HashMap<>();
                        eventAttributes.put("title", post.getText());
                        eventAttributes.put("url", post.getUrl());
                        eventAttributes.put("PAGE", "like");

                    }
                });


                //Отправляем в Ali
                final String url_link = post.realmGet$url_link();
                Log.d("MyLOG", "onClick: "+url_link);
                holder.openAli.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        try {
                            Log.d("LOOK", "onClick url_link: " + url_link);

                            // An empty link opens nothing. If no app can handle the view intent,
                            // the ActivityNotFoundException is caught and logged, and the tap has
                            // no other effect.
                            if (!url_link.equals("")) {
                                Log.d("LOOK", "onClick: " + url_link);
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url_link));
                                // NEW_TASK is needed because the context may not be an activity;
                                // NO_HISTORY keeps the opened screen off the back stack, and
                                // NEW_DOCUMENT with MULTIPLE_TASK opens each tap as its own task.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                                mContext.startActivity(intent);
                                Map<String, Object>  eventAttributes = new HashMap<>();
                                eventAttributes.put("url", Uri.parse(url_link));

                                eventAttributes.put("PAGE", "like");
                            }
                        } catch (ActivityNotFoundException e){
                            Log.d("MyLOG", e.getMessage().toString() );
                        }
                    }
                });


                holder.postPrice.setText(post.getPost_price());

                // The image loads only when there is a photo URL. Otherwise the recycled holder
                // drops the image it showed for the placeholder.
                if (post.realmGet$_urlPhoto() != null && !post.realmGet$_urlPhoto().equals("")) {
                    Picasso.with(mContext)
                            .load(post.realmGet$_urlPhoto())
                            .transform(new PicassoCircleTransform(holder.ColorBorder))
                            .into(holder.photo);
                } else {
                    Picasso.with(mContext).cancelRequest(holder.photo);
                    holder.photo.setImageResource(R.drawable.comingsoon);
                }
                // A photo tap opens the gallery with this post's images.
                holder.photo.setOnClickListener(new mClick(post.realmGet$images(), mContext) {
                    @Override
                    public void onClick(View v) {
                        super.onClick(v);
                    }
                });
                // Permission is checked on every bind. When it is denied, the share listener is
                // not set and a long toast appears for each card bound.
                if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    holder.shared.setOnClickListener(new mDoubleClick(mContext, post, holder.photo) {

                        @Override
                        public void onOneClick() {
                            Log.d("share", post.toString());

                            // The drawing cache gives a bitmap of the image as it is currently
                            // shown, whether the loaded photo or the placeholder.
                            imageView.buildDrawingCache();
                            Bitmap bmap = imageView.getDrawingCache();
                            String startText = "\n\n\nОтправлено из \"Look Aliexpress\" \ngoogle play: https://share.example/app";
                            // Stores the bitmap in the shared media store and gets back its
                            // content URI as a string, or null when it could not be stored.
                            String path = MediaStore.Images.Media.insertImage(mContext.getContentResolver(), bmap, "", "");
                            // The share text is the post text, a line break, the post URL, then
                            // the fixed app footer.
                            shareTextUrl(mContext, path, post.getText()+" \n"+ post.getUrl()+" "+startText);
                            Map<String, Object>  eventAttributes = new HashMap<>();
                            eventAttributes.put("title", post.getText());
                            eventAttributes.put("price", post.getPost_price());
                            eventAttributes.put("url", post.getUrl());
                        }

                    });

                } else {
                    Toast.makeText(mContext, "Нет разрешение на запись на карту памяти, невозможно расшарить изображение.", Toast.LENGTH_LONG).show();
                    Map<String, Object>  eventAttributes = new HashMap<>();
                    eventAttributes.put("WARNING", "NOT PERMISSION WRITE_EXTERNAL_STORAGE");
                }

            }
        }

    }

    private void shareTextUrl(Context mContext, String url, String text) {
        Log.d("share", url + " " + text);
        // insertImage gives null when the photo could not be stored, and then nothing is shared.
        if (url == null) return;
        Uri imageUri = Uri.parse(url);

        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/*");
        share.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        share.putExtra(Intent.EXTRA_TEXT, text);
        share.putExtra(Intent.EXTRA_STREAM, imageUri);

        mContext.startActivity(Intent.createChooser(share, "Поделиться..."));

    }




    /**
     * Holds the views found in one inflated card so that each bind reuses them without searching
     * again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder  {
        protected ImageView groupIcon;
        protected TextView countPhoto;
        protected TextView postPrice;
        protected TextView groupName;
        protected TextView text;
        protected ImageView photo;
        protected ImageView shared;
        protected ImageView closeButton;
        protected LikeButton likeButton;
        /**
         * Passed to PicassoCircleTransform as the border color when the photo loads.
         */
        protected int ColorBorder;
        protected Button openAli;


        /**
         * Every field is looked up in the single card layout, whatever viewType is passed.
         */
        public ViewHolder(View itemView, int viewType) {
            super(itemView);
                text = (TextView) itemView.findViewById(R.id.recyclerViewItemText);
                postPrice = (TextView) itemView.findViewById(R.id.textViewPrice);
                photo = (ImageView) itemView.findViewById(R.id.recyclerViewItemPhoto);
                shared = (ImageView) itemView.findViewById(R.id.imageViewShared);
                closeButton = (ImageView) itemView.findViewById(R.id.imageViewClose);

                likeButton = (LikeButton) itemView.findViewById(R.id.like_button);


                openAli = (Button) itemView.findViewById(R.id.openAli);
            }


    }

}
