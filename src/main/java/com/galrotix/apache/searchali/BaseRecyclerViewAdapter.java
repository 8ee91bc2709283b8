/*
 * Binds a list of post models to recycler cards and chooses one of four layouts for each position.
 * It also wires each card's controls: a store-link button, a like button backed by PostDB and a
 * GET request, a photo tap that opens a gallery, and a share button that either shares the photo
 * or opens a moderation menu. The moderation menu posts the decision with doModeration, then
 * deletes the post from Realm and refreshes the list. All network calls share one OkHttpClient and
 * are enqueued asynchronously; only doGetRequestCashback acts on its reply, by storing values in
 * default SharedPreferences and refreshing the list on the UI thread. The db and postDB fields are
 * filled during binding and reused by later like clicks.
 */
package com.galrotix.apache.searchali;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.support.v7.view.menu.MenuBuilder;
import android.support.v7.view.menu.MenuPopupHelper;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.etiennelawlor.imagegallery.library.activities.ImageGalleryActivity;
import com.etiennelawlor.imagegallery.library.enums.PaletteColorType;
import com.google.android.gms.ads.AdRequest;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.like.LikeButton;
import com.like.OnLikeListener;
import com.squareup.picasso.Picasso;
import com.galrotix.apache.searchali.database.DataBaseHelper;
import com.galrotix.apache.searchali.database.PostDB;

import io.realm.Realm;
import io.realm.RealmList;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Handler;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Адаптер списка постов
 */
public class BaseRecyclerViewAdapter extends RecyclerView.Adapter<BaseRecyclerViewAdapter.ViewHolder>
		implements View.OnClickListener {
	/**
	 * View types returned by getItemViewType; onCreateViewHolder maps each one to its own layout.
	 */
	static final int TYPE_HEADER = 0;
	static final int TYPE_CELL = 1;
	static final int TYPE_FOOTER = 2;
	static final int TYPE_MODERATION = 3;

	/**
	 * Fetched again on every bind that reaches the switch, and read later by the like listeners
	 * when they build a PostDB over it.
	 */
	SQLiteDatabase db;
	Handler mainHandler;
	/**
	 * Created on the first bind that reaches the like check, then reused for every later card.
	 */
	PostDB postDB;
	AdRequest request;

	// Типы карт
	public String typeViewCards = "header";

	/**
	 * One client shared by doModeration, doGetRequest and doGetRequestCashback; enqueue runs each
	 * call off the UI thread, so the callbacks below run on OkHttp worker threads.
	 */
	OkHttpClient client = new OkHttpClient();
	AdMobSingletonList adMob = AdMobSingletonList.getInstance();

	/**
	 * Filled by both constructors from the "UUID" preference, falling back to "123" when the key
	 * is absent, and sent as the sub parameter of the redirect link.
	 */
	String uuid = "";

	/**
	 * Looks up every view by id whatever the viewType, so any id missing from the inflated layout
	 * leaves its field null.
	 */
	public static class ViewHolder extends RecyclerView.ViewHolder {
		LinearLayout adView;
		LinearLayout currentView;
		protected TextView text;
		protected TextView postPrice;
		protected TextView groupName;
		protected TextView countPhoto;
		protected ImageView photo;
		protected ImageView groupIcon;
		protected ImageButton shared;
		protected LikeButton likeButton;
		protected Button openAli;
		protected TextView likeText;
		protected TextView likeTextCapt;
		protected int ColorBorder = Color.parseColor("#f4c9c8");

		public ViewHolder(View itemView, int viewType) {
			super(itemView);
			// Container for the shared ad view; onBindViewHolder checks it for null before moving
			// an ad into it.
			currentView = (LinearLayout) itemView.findViewById(R.id.adMobLayout);
			text = (TextView) itemView.findViewById(R.id.recyclerViewItemText);
			postPrice = (TextView) itemView.findViewById(R.id.textViewPrice);
			countPhoto = (TextView) itemView.findViewById(R.id.textViewPhotoCount);
			groupName = (TextView) itemView.findViewById(R.id.textViewGroupName);
			photo = (ImageView) itemView.findViewById(R.id.recyclerViewItemPhoto);
			groupIcon = (ImageView) itemView.findViewById(R.id.imageViewIconGroup);
			shared = (ImageButton) itemView.findViewById(R.id.imageViewShared);
			likeButton = (LikeButton) itemView.findViewById(R.id.like_button);
			openAli = (Button) itemView.findViewById(R.id.openAli);
			likeText = (TextView) itemView.findViewById(R.id.like_count);
			likeTextCapt = (TextView) itemView.findViewById(R.id.like_text);

		}
	}

	List<PostModel> contents;
	public Context mContext;


	/**
	 * Keeps the caller's list itself, so later changes to that list appear after a notify call;
	 * typeViewCards keeps its default "header", which enables the header and footer types.
	 */
	public BaseRecyclerViewAdapter(Context mContext, List<PostModel> contents) {
		super();
		this.contents = contents;
		this.mContext = mContext;
		// получить сохраненый UUID из shared
		SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(mContext);
		this.uuid = shared.getString("UUID", "123");
	}

	/**
	 * Same as the two-argument constructor, but any typeViewCards other than "header" turns off
	 * the header and footer types, so those positions become plain cells.
	 */
	public BaseRecyclerViewAdapter(Context mContext, List<PostModel> contents, String typeViewCards) {
		super();
		this.contents = contents;
		this.mContext = mContext;
		this.typeViewCards = typeViewCards;
		// получить сохраненый UUID из shared
		SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(mContext);
		this.uuid = shared.getString("UUID", "123");
	}

	/**
	 * Resolves the array resource named "mdcolor_" + typeColor by name and returns a random entry;
	 * Math.random() lies in [0,1), so for a 10-entry array the index is 0 to 9. Returns black when
	 * no such array exists or the entry is not a color, and recycles the TypedArray afterwards.
	 */
	private int getMatColor(String typeColor) {

		int returnColor = Color.BLACK;
		int arrayId = mContext.getResources().getIdentifier("mdcolor_" + typeColor, "array",
				mContext.getApplicationContext().getPackageName());

		if (arrayId != 0) {
			TypedArray colors = mContext.getResources().obtainTypedArray(arrayId);
			int index = (int) (Math.random() * colors.length()); // random
																	// color
			returnColor = colors.getColor(index, Color.BLACK);
			colors.recycle();
		}
		return returnColor;
	}

	@Override
	public void onClick(View view) {

	}

	@Override
	public int getItemViewType(int position) {

		// isValid is checked first because a post deleted from Realm by the moderation menu can
		// still sit in the list, and reading getPage on it would fail. Moderation and shared posts
		// win over position, so a moderation post at position 0 is not a header. In header mode a
		// one-item list gets TYPE_HEADER, because position 0 is tested before the last position.
		if (contents.get(position).isValid() && (contents.get(position).getPage().equals("MODERATION") || contents.get(position).getPage().equals("SHARED"))) {
			return TYPE_MODERATION;
		} else {
			if (this.typeViewCards.equals("header")) {
				if (position == 0)
					return TYPE_HEADER;
				if (position == (contents.size() - 1))
					return TYPE_FOOTER;
			}
		}

		return TYPE_CELL;
	}

	@Override
	public int getItemCount() {
		return contents.size();
	}

	/**
	 * Inflates with attachToRoot false because RecyclerView attaches the view itself; an unknown
	 * viewType returns null.
	 */
	@Override
	public BaseRecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		ViewHolder vh = null;

		Log.d("VK", "******************* onCreateViewHolder ");

		View itemView;
		switch (viewType) {
			case TYPE_HEADER:
				itemView =
						LayoutInflater.
								from(parent.getContext()).
								inflate(R.layout.list_item_card_header, parent, false);

				// Create a new view.
				vh = new ViewHolder(itemView, viewType);
				break;

			case TYPE_CELL:
				// Create a new view.

				itemView =
						LayoutInflater.
								from(parent.getContext()).
								inflate(R.layout.list_item_card_big_samsung, parent, false);

				vh = new ViewHolder(itemView, viewType);

				break;
			case TYPE_FOOTER:
				itemView =
						LayoutInflater.
								from(parent.getContext()).
								inflate(R.layout.list_item_card_footer, parent, false);
				vh = new ViewHolder(itemView, viewType);


				break;

			case TYPE_MODERATION:
				itemView =
						LayoutInflater.
								from(parent.getContext()).
								inflate(R.layout.list_item_card_moderation, parent, false);
				vh = new ViewHolder(itemView, viewType);

				break;
			default:
				break;

		}

		return vh;
	}


	@Override
	public void onBindViewHolder(final ViewHolder holder, int position) {

		// открывает галерею со всеми фото поста
		class mClick implements View.OnClickListener {
			private RealmList<ImagesList> images = new RealmList<>();
			Context mContext;

			/**
			 * Keeps the post's Realm image list so the gallery is built from its contents at click
			 * time.
			 */
			public mClick(RealmList<ImagesList> images, Context mContext) {
				this.images = images;
				this.mContext = mContext;
			}

			/**
			 * Copies each image URL into a plain string list in list order, because the gallery
			 * activity receives it as the "images" extra together with the LIGHT_MUTED palette
			 * type.
			 */
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(mContext, ImageGalleryActivity.class);
				ArrayList<String> iList = new ArrayList<>();
				for (int i = 0; i < images.size(); i++) {
					iList.add(images.get(i).getImageUrl());
				}
				intent.putStringArrayListExtra("images", iList);
				intent.putExtra("palette_color_type", PaletteColorType.LIGHT_MUTED);
				mContext.startActivity(intent);
			}
		}

		// Carries the context, the post and optionally the photo view for the share listener. Both
		// callbacks are empty here; the anonymous subclass used for non-moderation cards overrides
		// onOneClick, which reads imageView, so that code must use the three-argument constructor.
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

			@Override
			public void onDoubleClick() {
			}

			@Override
			public void onOneClick() {
			}
		}

		// Get the current item and its style from the main contents.
		if (!contents.get(position).isValid()) return;

		// Reached only for valid posts, since the line above returns for a deleted Realm object
		// before any field is read.
		db = DataBaseHelper.getInstance(mContext).getWritableDatabase();

		// All four view types run the same binding code, so every view it touches without a null
		// check has to exist in each of the four layouts.
		switch (getItemViewType(position)) {
			case TYPE_HEADER:
			case TYPE_CELL:
			case TYPE_FOOTER:
			case TYPE_MODERATION:

				final PostModel post = contents.get(position);

				// Set the data into the TextViews

				holder.text.setText(post.realmGet$_text());
				holder.likeText.setText("" + post.getLike());

				Log.d("mAdList", post.getImages().toString());
				Log.d("mAdList", "position:" + position + "  mAdList size:" + MyApp.mAdList.size());

				// An ad is shown only when MyApp.mAdList holds more than one view, and only on
				// even positions, and always the last entry; with 3 entries that is index 2. A
				// View can have only one parent, so it is detached from the card that held it
				// before being added here, which means that one ad follows the most recently bound
				// even card.
				if (MyApp.mAdList.size() > 1) {
					if (position % 2 == 0) {
						final int indexMob = MyApp.mAdList.size() - 1;
						if (!MyApp.mAdList.get(indexMob).isLoading()) {

							if (holder.currentView != null) {
								holder.currentView.removeAllViews();
								if (MyApp.mAdList.get(indexMob).getParent() != null) {
									((ViewGroup) MyApp.mAdList.get(indexMob).getParent()).removeView(MyApp.mAdList.get(indexMob));
								}
								holder.currentView.addView(MyApp.mAdList.get(indexMob));
								Log.d("LOAD ADMOB", " *************** LOAD ADMOB ****************" + MyApp.mAdList.get(indexMob).hashCode());
							} else {
								Log.d("mAdList", " *************** holder.adView = null **************** " + holder.currentView);

							}
							Log.d("mAdList", "is Load " + MyApp.mAdList.get(indexMob));

						} else {
							Log.d("mAdList", "is not Load" + MyApp.mAdList.get(indexMob));
						}
					}
				}

				if (holder.adView != null) {
					Log.d("adMob", "adMob:" + holder.adView);

				}



					// Captured as final so the store-button listener below can read it after
					// binding returns.
					final String url_link = post.realmGet$url_link();

					Log.d("MyLOG", "onClick: " + url_link + " : " + post.get_text());


				// Moderation and shared cards get no store-link handler; their share button opens
				// the moderation menu further down.
				if (post.getPage().equals("MODERATION") || post.getPage().equals("SHARED")){

				} else {

					// Кнопка перехода в магазин
					holder.openAli.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							try {

								Log.d("MyLOG", "onClick: " + url_link);

								if (url_link != null) {
									if (url_link.startsWith("http://ali.pub")) {
										Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url_link));
										// NEW_TASK lets the intent start from any Context,
										// NO_HISTORY keeps the browser screen off the back stack,
										// and NEW_DOCUMENT with MULTIPLE_TASK opens a separate
										// task on each tap.
										browserIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
										browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);

										mContext.startActivity(browserIntent);

									} else {

										// Stays null if encoding throws, and in that case nothing
										// is opened.
										String encodedURL = null;
										try {
											encodedURL = URLEncoder.encode(url_link, "UTF-8");
										} catch (UnsupportedEncodingException e) {
											e.printStackTrace();
										}

										if (encodedURL != null) {

											// кэш бэк на покупки с алипромо
											String cashbackUrl = "http://alipromo.com/redirect/cpa/o/YOUR_CAMPAIGN_ID/?sub=" + uuid + "&to=" + encodedURL;

											Log.d("MyLOG", "cashbackUrl : " + cashbackUrl);

												Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(cashbackUrl));
												browserIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
												browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);

												mContext.startActivity(browserIntent);
										}
									}
								}

							} catch (ActivityNotFoundException e) {
								// Reached when no installed app can handle the view intent; the
								// tap then only logs.
								Log.d("MyLOG", e.getMessage().toString());
							}
						}
					});
				}

				if (post.realmGet$images() != null) {
					// Shows the image count with a fixed suffix, for example 3 images gives "3
					// фото"; when images is null the label is left untouched.
					holder.countPhoto.setText(String.valueOf(post.realmGet$images().size()) + " фото");
				}

				if (postDB == null) postDB = new PostDB(db);
				// Restores the stored like state onto the recycled button before this post's
				// listener is attached below.
				if (postDB.getLike(post.get_id())) {
					holder.likeButton.setLiked(true);
				} else {
					holder.likeButton.setLiked(false);

				}

				// Лайк
				holder.likeButton.setOnLikeListener(new OnLikeListener() {
					// Records the like through PostDB, confirms it with a toast and reports it
					// with a GET to /like/{id}, which returns at once because the request is only
					// enqueued.
					@Override
					public void liked(LikeButton likeButton) {
						// Добавить в избранное
						PostDB like = new PostDB(db);
						like.changeLike(post.get_id(), post);
						Toast.makeText(mContext, "Добавленно в закладки", Toast.LENGTH_SHORT).show();

						String url_http = "http://backend.example:12345/like/" + post.get_id();
						try {
							doGetRequest(url_http);

						} catch (IOException e) {
							e.printStackTrace();
						}
						// Shows the count plus one without changing the model; for example 5
						// becomes 6, and the next bind shows getLike() again.
						holder.likeText.setText("" + (post.getLike() + 1));

						Map<String, Object> eventAttributes = new HashMap<>();
						eventAttributes.put("title", post.getText());
						eventAttributes.put("price", post.getPost_price());
						eventAttributes.put("url", post.getUrl());

					}

					// Calls the same changeLike as liked, so PostDB decides the stored state from
					// its own data; the count text is left as it is.
					@Override
					public void unLiked(LikeButton likeButton) {
						// Удалить из избранного
						PostDB like = new PostDB(db);
						like.changeLike(post.get_id(), post);
						Map<String, Object> eventAttributes = new HashMap<>();
						eventAttributes.put("title", post.getText());
						eventAttributes.put("price", post.getPost_price());
						eventAttributes.put("url", post.getUrl());

					}
				});
				// Назване группы
				holder.groupName.setText(post.getGroup_text());

				//Цена
				holder.postPrice.setText(post.getPost_price());

				// кнопка лайк
				holder.likeTextCapt.setOnClickListener(new View.OnClickListener() {
					// Forwards a tap on the caption to the like button, so the caption toggles the
					// like just as the heart does.
					@Override
					public void onClick(View view) {
						holder.likeButton.callOnClick();
					}
				});

				// количество лайков
				Log.d("LOOKALI", " holder.likeText: " + holder.likeText);
				Log.d("LOOKALI", " post: |" + post.getLike() + "|");

				holder.likeText.setText(post.getLike() + "");

				Log.d("MyLOG", "_urlPhoto: " + post.realmGet$_urlPhoto());

				// основное фото; a recycled card first drops the photo of its previous post
				Picasso.with(mContext).cancelRequest(holder.photo);
				holder.photo.setImageResource(R.drawable.comingsoon);
				if (post.realmGet$_urlPhoto() != null) {
					if (!post.realmGet$_urlPhoto().equals("")) {
						Picasso.with(mContext)
								.load(post.realmGet$_urlPhoto())
								.placeholder(R.drawable.comingsoon)
								.error(R.drawable.comingsoon)
								.into(holder.photo);
					}
				}
				// Иконка группы
				if (!post.getGroup_url().equals("")) {
					// Loaded through PicassoCircleTransform without a placeholder, and only when
					// the group URL is non-empty.
					Picasso.with(mContext)
							.load(post.getGroup_url())
							.transform(new PicassoCircleTransform())
							.into(holder.groupIcon);
				}

				// слушатель клика для просмотра всех фото с помощью галлереи
				holder.photo.setOnClickListener(new mClick(post.realmGet$images(), mContext) {
					// Only delegates to mClick, which opens the gallery for this post's images.
					@Override
					public void onClick(View view) {
						super.onClick(view);
					}
				});

				if (post.getPage().equals("MODERATION") || post.getPage().equals("SHARED")){
					// Position is captured at bind time and handed to the menu listener, which
					// reads contents at that index when an item is picked.
					final int itemPosition = position;
					holder.shared.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							showPopupMenu(holder.shared,itemPosition,holder.text.getText().toString());
						}
					});
				} else {
					// The single-tap handler needs storage permission, because it writes the photo
					// into MediaStore before sharing it.
					holder.shared.setOnClickListener(new mDoubleClick(mContext, post, holder.photo) {

						@Override
						public void onOneClick() {
							Log.d("share", post.toString());

							// 0 is PackageManager.PERMISSION_GRANTED.
							if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) == 0) {

								// создать Intent отправки
								imageView.buildDrawingCache();
								Bitmap bmap = imageView.getDrawingCache();
								String startText = "\n\n\nОтправленно из \"Look Aliexpress\" \ngoogle play: https://link.example/app";

								// Returns the content URI string of the stored image, or null on
								// failure, in which case shareTextUrl does nothing.
								String path = MediaStore.Images.Media.insertImage(
										mContext.getContentResolver(),
										bmap,
										"",
										"");
								Log.d("share", "path:" + path);

								// Shared text is the post text, a newline, the post URL, then the
								// fixed signature.
								shareTextUrl(mContext, path, post.getText() + " \n" + post.getUrl() + " " + startText);

								Map<String, Object> eventAttributes = new HashMap<>();
								eventAttributes.put("title", post.getText());
								eventAttributes.put("price", post.getPost_price());
								eventAttributes.put("url", post.getUrl());

							} else {
								Map<String, Object> eventAttributes = new HashMap<>();
								eventAttributes.put("WARNING", "NOT PERMISSION WRITE_EXTERNAL_STORAGE");
							}
						}

					});
				}

				break;

			default:
				break;
		}

	}
	/**
	 * Inflates popup_menu into a PopupMenu, but shows it through a MenuPopupHelper over the same
	 * menu so that item icons can be forced visible; popup.show() itself is not called.
	 */
	private void showPopupMenu(View view, int position, String txt) {
		PopupMenu popup = new PopupMenu(mContext, view);
		MenuInflater inflater = popup.getMenuInflater();
		inflater.inflate(R.menu.popup_menu, popup.getMenu());
		popup.setOnMenuItemClickListener(new MyMenuItemClickListener(position, txt));

		MenuPopupHelper menuHelper = new MenuPopupHelper(mContext, (MenuBuilder) popup.getMenu(), view);
		menuHelper.setForceShowIcon(true);
		menuHelper.show();
	}

	/**
	 * Holds the adapter position and card text captured when the card was bound.
	 */
	class MyMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {

		int position;
		String txt;

		public MyMenuItemClickListener(int position, String txt) {
			this.position = position;
			this.txt = txt;
		}

		@Override
		public boolean onMenuItemClick(MenuItem menuItem) {

			// One Realm instance per click; each handled branch closes it after its transaction,
			// and an unmatched item closes it just before returning false.
			Realm realm=Realm.getDefaultInstance();

			switch (menuItem.getItemId()) {
				// Each moderation action posts the post id, a fixed group value and the card text,
				// then deletes the post from Realm and refreshes the list. The request is only
				// enqueued, so the deletion does not wait for the server.
				case R.id.action_add_creativ:
					try {
						doModeration(contents.get(position).get_id()+"","-117819331",txt);

					} catch (IOException e) {
						e.printStackTrace();
					}

					realm.executeTransaction(new Realm.Transaction() {
								@Override
								public void execute(Realm realm) {
									// deleteFromRealm has to run inside a write transaction;
									// afterwards the object reports isValid() false, which the
									// binding code checks.
									contents.get(position).deleteFromRealm();
								}
							});
					realm.close();

					notifyDataSetChanged();
					return true;

				case R.id.action_add_children:
					try {
						doModeration(contents.get(position).get_id()+"","-121712833",txt);

					} catch (IOException e) {
						e.printStackTrace();
					}
					realm.executeTransaction(new Realm.Transaction() {
						@Override
						public void execute(Realm realm) {
							contents.get(position).deleteFromRealm();
						}
					});
					realm.close();

					notifyDataSetChanged();
					return true;

				case R.id.action_add_remove:
					try {
						// Removal sends "REMOVE" as both group and text instead of the card text.
						doModeration(contents.get(position).get_id()+"","REMOVE","REMOVE");

					} catch (IOException e) {
						e.printStackTrace();
					}
					realm.executeTransaction(new Realm.Transaction() {
						@Override
						public void execute(Realm realm) {
							contents.get(position).deleteFromRealm();
						}
					});
					realm.close();

					notifyDataSetChanged();
					return true;
				case R.id.action_add_look:
					try {
						doModeration(contents.get(position).get_id()+"","-119703605",txt);

					} catch (IOException e) {
						e.printStackTrace();
					}

					realm.executeTransaction(new Realm.Transaction() {
						@Override
						public void execute(Realm realm) {
							contents.get(position).deleteFromRealm();
						}
					});
					realm.close();

					notifyDataSetChanged();

					return true;
				default:
			}
			realm.close();
			return false;
		}
	}



/**
 * Sends id, group and text as a form-encoded POST to the /mode/ endpoint. The URL builder adds no
 * segments or query, so url is the parsed base address. Failures are ignored and the reply is only
 * logged.
 */
public void doModeration(String id, String group, String txt) throws IOException {

	Log.d("doModeration", "doModeration url: "+ id + group+txt);

	// параметры тела POST-запроса
	RequestBody formBody = new FormBody.Builder()
			.add("id", id)
			.add("group", group)
			.add("text", txt)
			.build();

	// Строим URL с использованием HttpUrl.Builder
	HttpUrl.Builder urlBuilder = HttpUrl.parse("http://backend.example:12345/mode/").newBuilder();

	String url = urlBuilder.build().toString();

	Log.d("doModeration", "doModeration URL: "+ url);

	Request request = new Request.Builder()
			.url(url)
			.post(formBody)
			.build();

	client.newCall(request).enqueue(new okhttp3.Callback() {

		@Override public void onFailure(Call call, IOException e) {

		}

		@Override public void onResponse(Call call, Response response) throws IOException {

			// string() reads the whole body and closes it, on the OkHttp worker thread.
			final String res = response.body().string();

			Log.d("doModeration", "doModeration: "+res);

		}
	});

}


	/**
	 * Fire-and-forget GET used by the like button; the reply is only logged and failures are
	 * ignored.
	 */
	public void doGetRequest(String url) throws IOException {
		Request request = new Request.Builder()
				.url(url)
				.build();

		client.newCall(request).enqueue(new okhttp3.Callback() {

			@Override
			public void onFailure(Call call, IOException e) {

			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {

				String res = response.body().string();
				Log.d("LOOKALI", "http: " + res);

			}
		});

	}

	// загружает данные кэшбэка и сохраняет их в shared
	public void doGetRequestCashback(String url) throws IOException {
		// Expects a JSON object with money, money_hold and money_pay and stores them as the
		// balance, orders and paypal preferences. A reply that is not a JSON object leaves
		// preferences unchanged.
		Request request = new Request.Builder()
				.url(url)
				.build();

		client.newCall(request).enqueue(new okhttp3.Callback() {

			@Override
			public void onFailure(Call call, IOException e) {

			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {

				String res = response.body().string();
				Log.d("LOOKALI", "http: " + res);

				JsonParser jsonParser = new JsonParser();
				if (jsonParser != null) {
					JsonElement element = jsonParser.parse(res);
					if (element.isJsonObject()) {
						JsonObject json = element.getAsJsonObject();

						// сохранить данные кэшбэка в shared
						SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(mContext);
						SharedPreferences.Editor edit = shared.edit();
						edit.putString("balance", json.get("money").getAsString());
						edit.putString("orders", json.get("money_hold").getAsString());
						edit.putString("paypal", json.get("money_pay").getAsString());
						// commit writes synchronously, which is acceptable here because the
						// callback already runs off the UI thread.
						edit.commit();

						// обновить список в UI-потоке
						((Activity) mContext).runOnUiThread(new Runnable() {
							@Override
							public void run() {
								notifyDataSetChanged();
							}
						});

					}
				}

			}
		});

	}


	/**
	 * Share Text and Url
	 *
	 * @param url
	 * @param text
	 */
	private void shareTextUrl(Context mContext, String url, String text) {

		Log.d("share", url + " " + text);

		// url is the MediaStore path and is null when inserting the image failed, so nothing is
		// shared.
		if (url != null) {
			Uri imageUri = Uri.parse(url);

			// Sends the image as EXTRA_STREAM together with the text through a chooser; NEW_TASK
			// lets it start from a non-Activity context.
			Intent share = new Intent(Intent.ACTION_SEND);
			share.setType("image/*");
			share.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
			share.putExtra(Intent.EXTRA_TEXT, text);
			share.putExtra(Intent.EXTRA_STREAM, imageUri);

			mContext.startActivity(Intent.createChooser(share, "Поделиться..."));
		}
	}
}
