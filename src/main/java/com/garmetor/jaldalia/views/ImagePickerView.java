/*
 * Lets the user pick one image from the gallery or take one with the camera, keeps it as a local
 * File, and shows it as a preview card or inside a crop tool. The file field is the shared state:
 * setFile, a gallery or camera result, remove, cancel and clear all change it and then call
 * refreshContent. refreshContent rebuilds the content area, switches the buttons row and notifies
 * the callback. A button press checks the runtime permission, then either asks for it or starts an
 * intent on the hosting Activity. The outcome reaches this view only when that Activity calls
 * onRequestPermissionsResult or onActivityResult here, so the view's Context must be an Activity.
 */
package com.garmetor.jaldalia.views;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.litefinance.cabinet.R;
import com.theartofdev.edmodo.cropper.CropImageView;

import ij.DensityUtils;
import ij.DrawableUtils;
import ij.HtmlUtils;
import ij.InteractionUtils;
import ij.LayoutParamsFactory;
import ij.PermissionReporter;
import ij.RequestCodes;
import ij.ResourceStrings;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import jj.IntentLogger;
import jj.Logger;

import sh.ImagePickerCallback;
import sh.ResultListener;

import uh.DialogFactory;
import uh.UserStorage;

import v1.q_2;

/**
 * Requests use base codes 4260 and 4261 for the gallery and camera permissions, and 4273 and 4274
 * for the gallery pick and the camera capture. When personalIndex is set, RequestCodes.withIndex
 * derives the code actually sent. The result handlers compare incoming codes against the base
 * values through RequestCodes.matches.
 */
public class ImagePickerView extends LinearLayout implements ResultListener {

    /**
     * Ссылка на обратный колбэк о смене изображений
     */
    private ImagePickerCallback callback;

    /**
     *   Разделитый слот для работы с множеством картинок разного типа.
     */
    private int personalIndex = -1;

    /**
     * Разрешить представлять контент в виде аватара
     */
    private boolean avatarPlaceholder = false;

    /**
     * Разрешить представлять контент в виде заглушки чата
     */
    private boolean chatPlaceholder = false;

    /**
     * Если включено, то выбранная картинка показывается в инструменте кадрирования self::cropView.
     */
    private boolean cropPreview = false;

    /**
     * Иструмент для кадрирования картинки в частности под аватарку
     */
    private CropImageView cropView;

    // File of ref
    private File file = null;

    // Temp file handed to the camera, applied only when the camera returns RESULT_OK
    private File pendingCameraFile = null;

    /**
     *   Префикс для определения группы кеша
     */
    private String cacheFileGroup = "general";

    /**
     *  Подписки на асинхронные операции
     */
    private pj.a_2 disposables;

    /**
     * Inflation path: init reads avatar_placeholder and chat_placeholder from these attributes
     * before any child view is built.
     */
    public ImagePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    /**
     *   Можем назначить существующий файл для дальнейшей работы с ним
     */
    public void setFile(File f) {
        // A null argument is ignored rather than clearing the picker; clear() drops the file. A
        // non-null file goes through refreshContent, so the callback gets onFileSet and the crop
        // or preview card is rebuilt for it.
        if (f != null) {
            file = f;
            refreshContent();
        }
    }
    /**
     *   Колбэк о смене состояния файла
     */
    public void setCallback(ImagePickerCallback callback) {
        this.callback = callback;
    }

    /**
     * Affects only requests made after this call. -1 keeps the plain request codes; any other
     * value is passed to RequestCodes.withIndex together with the base code.
     */
    public void setPersonalIndex(int personalIndex) {
        this.personalIndex = personalIndex;
    }

    /**
     *   Используем при работе с аватаркой
     */
    public void setAvatarPlaceholder(boolean avatarPlaceholder) {
        // Rebuilds the content at once. With no file, the avatar placeholder replaces the add hint
        // unless a custom view builder is set; with a file, the crop tool is used instead of the
        // preview card.
        this.avatarPlaceholder = avatarPlaceholder;
        refreshContent();
    }

    /**
     * Only the content is rebuilt. The chat button background and tint are applied in init alone,
     * so switching this after construction leaves the buttons styled as before.
     */
    public void setChatPlaceholder(boolean chatPlaceholder) {
        this.chatPlaceholder = chatPlaceholder;
        refreshContent();
    }

    /**
     * Used as the name prefix of every temp file this view creates; with the default value a file
     * name is generalTemp, then random digits, then .jpg.
     */
    public void setCacheFileGroup(String value) { cacheFileGroup = value; }

    public String getCacheFileGroup() { return cacheFileGroup; }

    public File getFile() {
        return file;
    }

    /**
     * Можем указывать вариативный вид для представления своего компонента.
     */
    private mj.j_2<View> customViewBuilder = null;

    /**
     * Returning false tells the framework the drawing has no overlapping layers, so a translucent
     * alpha can be applied without an offscreen buffer; each container built below overrides it
     * the same way.
     */
    @Override
    public boolean hasOverlappingRendering() {
        return false;
    }

    public ImagePickerView(Context context) {
        super(context);
        init(null);
    }

    /**
     * -1 in tintColor means no colour filter on the icons. The labels still get
     * setTextColor(tintColor), and -1 is the int value of opaque white, so with the default the
     * labels are white. For the same reason, a white tint counts as no tint.
     */
    private int buttonBackgroundRes = R.drawable.authorize_main_button;
    private int tintColor = -1;
    /**
     * Fixes button styling up front. Here attrs is null and chatPlaceholder starts false, so init
     * keeps both values.
     */
    public ImagePickerView(Context context, int buttonBackgroundRes, int tintColor) {
        super(context);
        this.buttonBackgroundRes = buttonBackgroundRes;
        this.tintColor = tintColor;
        init(null);
    }

    /**
     * The builder is consulted only while no file is set, and there it takes precedence over the
     * avatar, chat and default placeholders.
     */
    public void setCustomViewBuilder(mj.j_2<View> customViewBuilder) {
        this.customViewBuilder = customViewBuilder;
        refreshContent();
    }

    /**
     * While true, gallery, camera, remove and cancel presses return early; clear() and setFile are
     * not blocked.
     */
    private boolean lockMode = false;
    public void setLockMode(boolean lockMode) {
        this.lockMode = lockMode;
    }

    private LinearLayout buttonsRow;
    private boolean buttonsVisible = true;
    /**
     * Spacing in pixels, converted once per instance: buttons sit 26dp below the content and 34dp
     * above the info row, and the content starts 36dp from the top.
     */
    private int buttonsBottom = DensityUtils.dpToPx(34f);
    private int sideStart = DensityUtils.dpToPx(20f);
    private int sideEnd = DensityUtils.dpToPx(20f);
    private LinearLayout contentWrapper;
    private int contentTop = DensityUtils.dpToPx(20f + 16f);
    private int buttonsTop = DensityUtils.dpToPx(10f + 16f);

    /**
     * Stored only: it applies on the next refreshContent and only while a file is set, because the
     * empty state always shows the buttons.
     */
    public void setButtonsVisible(boolean visible) {
        buttonsVisible = visible;
    }

    /**
     * Builds the fixed child tree once, in order: content wrapper on top, buttons row below it,
     * info text last. The wrapper is filled by refreshContent before the children are attached.
     */
    private void init(AttributeSet attrs) {

        /**
         *  Невозможен к применению в окнах режима дизайна
         */
        if (isInEditMode()) { return; }

        // Attributes are read by raw name in the res-auto namespace; without attributes both flags
        // stay false.
        if (attrs != null && attrs.getAttributeCount() > 0) {
            avatarPlaceholder = attrs.getAttributeBooleanValue("http://schemas.android.com/apk/res-auto", "avatar_placeholder", false);
            chatPlaceholder = attrs.getAttributeBooleanValue("http://schemas.android.com/apk/res-auto", "chat_placeholder", false);
        }

        // Chat mode swaps the button drawable and tint before the buttons are created below,
        // because both values are read while building them.
        if (chatPlaceholder) {
            buttonBackgroundRes = R.drawable.border_action_button;
            tintColor = ContextCompat.getColor(getContext(), R.color.colorAccent);
        }

        // General
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);

        // Buttons row
        buttonsRow = new LinearLayout(getContext()){
            @Override
            public boolean hasOverlappingRendering() {
                return false;
            }
        };
        buttonsRow.setId(DrawableUtils.generateViewId());
        buttonsRow.setLayoutParams(LayoutParamsFactory.linearWithMargins(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                sideStart, buttonsTop, sideEnd, buttonsBottom));
        buttonsRow.setOrientation(LinearLayout.HORIZONTAL);

        // First Left-Button
        LinearLayout el_1st_lb = new LinearLayout(getContext()) {
            @Override
            public boolean hasOverlappingRendering() {
                return false;
            }
        }; // +GALLERY button
        el_1st_lb.setId(DrawableUtils.generateViewId());
        // Zero width with weight 1.0 on both buttons makes them share the row equally; each also
        // carries one 8dp margin.
        el_1st_lb.setLayoutParams(LayoutParamsFactory.weighted(0, LayoutParams.WRAP_CONTENT, 1.0f, 0, 0, 0, DensityUtils.dpToPx(8f), 0));
        el_1st_lb.setGravity(Gravity.CENTER);
        el_1st_lb.setClickable(true);
        el_1st_lb.setFocusable(true);
        el_1st_lb.setOrientation(LinearLayout.HORIZONTAL);
        el_1st_lb.setPadding(0, DensityUtils.dpToPx(10f), 0, DensityUtils.dpToPx(10f));
        DrawableUtils.setBackgroundRes(el_1st_lb, buttonBackgroundRes);
        // Clicks go through requestGallery, which does nothing in lock mode.
        el_1st_lb.setOnClickListener(this::onGalleryClick);

        ImageView el_1st_lb_i = new ImageView(getContext());
        el_1st_lb_i.setId(DrawableUtils.generateViewId());
        el_1st_lb_i.setLayoutParams(LayoutParamsFactory.linear(DensityUtils.dpToPx(24f), DensityUtils.dpToPx(24f)));
        el_1st_lb_i.setContentDescription(null);
        DrawableUtils.setImageRes(el_1st_lb_i, R.drawable.ic_gallery);
        // SRC_ATOP paints tintColor only over the icon's opaque pixels, so the icon keeps its
        // shape.
        if (-1 != tintColor) {
            el_1st_lb_i.setColorFilter(new PorterDuffColorFilter(tintColor, PorterDuff.Mode.SRC_ATOP));
        }

        TextView el_1st_lb_t = new TextView(getContext());
        el_1st_lb_t.setId(DrawableUtils.generateViewId());
        el_1st_lb_t.setLayoutParams(LayoutParamsFactory.create(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        el_1st_lb_t.setPaddingRelative(DensityUtils.dpToPx(8f), 0, 0, 0);
        el_1st_lb_t.setText(R.string.gallery);
        el_1st_lb_t.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
        el_1st_lb_t.setTextColor(tintColor);

        el_1st_lb.addView(el_1st_lb_i);
        el_1st_lb.addView(el_1st_lb_t);

        // First Right-Button
        LinearLayout el_1st_rb = new LinearLayout(getContext()) {
            @Override
            public boolean hasOverlappingRendering() {
                return false;
            }
        }; // +CAMERA button
        el_1st_rb.setId(DrawableUtils.generateViewId());
        el_1st_rb.setLayoutParams(LayoutParamsFactory.weighted(0, LayoutParams.WRAP_CONTENT, 1.0f, 0, DensityUtils.dpToPx(8f), 0, 0, 0));
        el_1st_rb.setGravity(Gravity.CENTER);
        el_1st_rb.setClickable(true);
        el_1st_rb.setFocusable(true);
        el_1st_rb.setOrientation(LinearLayout.HORIZONTAL);
        el_1st_rb.setPadding(0, DensityUtils.dpToPx(10f), 0, DensityUtils.dpToPx(10f));
        DrawableUtils.setBackgroundRes(el_1st_rb, buttonBackgroundRes);
        el_1st_rb.setOnClickListener(this::onCameraClick);

        ImageView el_1st_rb_i = new ImageView(getContext());
        el_1st_rb_i.setId(DrawableUtils.generateViewId());
        el_1st_rb_i.setLayoutParams(LayoutParamsFactory.linear(DensityUtils.dpToPx(24f), DensityUtils.dpToPx(24f)));
        el_1st_rb_i.setContentDescription(null);
        DrawableUtils.setImageRes(el_1st_rb_i, R.drawable.ic_camera_bt);
        if (-1 != tintColor) {
            el_1st_rb_i.setColorFilter(new PorterDuffColorFilter(tintColor, PorterDuff.Mode.SRC_ATOP));
        }

        TextView el_1st_rb_t = new TextView(getContext());
        el_1st_rb_t.setId(DrawableUtils.generateViewId());
        el_1st_rb_t.setLayoutParams(LayoutParamsFactory.create(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        el_1st_rb_t.setPaddingRelative(DensityUtils.dpToPx(8f), 0, 0, 0);
        el_1st_rb_t.setText(R.string.camera);
        el_1st_rb_t.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
        el_1st_rb_t.setTextColor(tintColor);

        el_1st_rb.addView(el_1st_rb_i);
        el_1st_rb.addView(el_1st_rb_t);

        buttonsRow.addView(el_1st_lb);
        buttonsRow.addView(el_1st_rb);

        // Content wrapper
        contentWrapper = new LinearLayout(getContext()){
            @Override
            public boolean hasOverlappingRendering() {
                return false;
            }
        };
        contentWrapper.setOrientation(LinearLayout.VERTICAL);
        contentWrapper.setId(DrawableUtils.generateViewId());
        contentWrapper.setLayoutParams(LayoutParamsFactory.linearWithMargins(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                DensityUtils.dpToPx(20f), contentTop,DensityUtils.dpToPx(20f), 0));
        contentWrapper.setGravity(Gravity.CENTER_HORIZONTAL);

        // Lower row is reserved for info (messages), like errors and etc.
        infoText = new TextView(getContext());
        infoText.setId(DrawableUtils.generateViewId());
        infoText.setLayoutParams(LayoutParamsFactory.linear(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        infoText.setGravity(Gravity.CENTER_HORIZONTAL);
        infoText.setPadding(DensityUtils.dpToPx(20f), DensityUtils.dpToPx(6f), DensityUtils.dpToPx(20f), DensityUtils.dpToPx(6f));
        infoText.setTextColor(Color.WHITE);
        infoText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
        infoText.setVisibility(View.GONE);

        // refreshContent runs before the addView calls so the wrapper already holds its layout
        // when attached. buttonsRow must already exist because refreshContent sets its visibility.
        refreshContent();

        addView(contentWrapper);
        addView(buttonsRow);
        addView(infoText);
    }

    /**
     * Empty-state layout for chat mode: a 140dp placeholder circle labelled with the image string,
     * above the add hint. Like every show method, it empties contentWrapper first so only one
     * layout is present.
     */
    private void showChatPlaceholder() {
        LinearLayout el = new LinearLayout(getContext());
        el.setId(DrawableUtils.generateViewId());
        el.setLayoutParams(LayoutParamsFactory.linear(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        el.setOrientation(LinearLayout.VERTICAL);
        el.setGravity(Gravity.CENTER_HORIZONTAL);

        NormalTextView el_1st_t = new NormalTextView(getContext()) ;
        el_1st_t.setId(DrawableUtils.generateViewId());
        el_1st_t.setLayoutParams(LayoutParamsFactory.create(DensityUtils.dpToPx(140f), DensityUtils.dpToPx(140f)));
        el_1st_t.setGravity(Gravity.CENTER);
        el_1st_t.setText(R.string.image);
        el_1st_t.setTextColor(ContextCompat.getColor(getContext(), R.color.colorGrayNormal));
        el_1st_t.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
        DrawableUtils.setBackgroundRes(el_1st_t, R.drawable.chat_circle_picture_placeholder);

        MediumTextView el_2nd_t = new MediumTextView(getContext());
        el_2nd_t.setId(DrawableUtils.generateViewId());
        el_2nd_t.setLayoutParams(LayoutParamsFactory.create(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        el_2nd_t.setTextColor(ContextCompat.getColor(getContext(), R.color.colorRealTradingButton));
        el_2nd_t.setGravity(Gravity.CENTER_HORIZONTAL);
        el_2nd_t.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
        el_2nd_t.setText(ResourceStrings.get(R.string.type_of_file_adding));
        el_2nd_t.setPadding(sideStart, DensityUtils.dpToPx(20f), sideEnd, 0);

        el.addView(el_1st_t);
        el.addView(el_2nd_t);

        if (contentWrapper.getChildCount() > 0) { contentWrapper.removeAllViews(); }
        contentWrapper.addView(el);
    }

    /**
     * Crop layout for avatar, chat or cropPreview mode. Each call builds a new CropImageView and
     * stores it in cropView. It loads file, so file must be non-null; refreshContent calls this
     * only in its file branch.
     */
    private void showCropView() {
        // Card preview itself
        CardView el_pc = new CardView(getContext()){
            @Override
            public boolean hasOverlappingRendering() {
                return false;
            }
        };
        el_pc.setId(DrawableUtils.generateViewId());
        el_pc.setLayoutParams(LayoutParamsFactory.create(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        el_pc.setRadius(getResources().getDimension(R.dimen.finance_card_items_corner_radius));
        el_pc.setCardElevation(getResources().getDimension(R.dimen.finance_card_items_elevation));
        el_pc.setPreventCornerOverlap(false);
        el_pc.setUseCompatPadding(false);

        LinearLayout el_1st = new LinearLayout(getContext()){
            @Override
            public boolean hasOverlappingRendering() {
                return false;
            }
        };
        el_1st.setId(DrawableUtils.generateViewId());
        el_1st.setLayoutParams(LayoutParamsFactory.create(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        el_1st.setOrientation(LinearLayout.VERTICAL);

        cropView = new CropImageView(getContext()) {
            @Override
            public boolean hasOverlappingRendering() {
                return false;
            }
        };
        cropView.setId(DrawableUtils.generateViewId());
        cropView.setLayoutParams(LayoutParamsFactory.create(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Uri.fromFile gives a file URI for the local copy, and setImageUriAsync loads it off the
        // main thread.
        cropView.setImageUriAsync(Uri.fromFile(file));
        cropView.p(200,200);
        // A fixed aspect ratio with an oval crop shape, and auto zoom turned off, keeps the crop
        // area's proportions constant while the user adjusts it.
        cropView.setFixedAspectRatio(true);
        cropView.setGuidelines(CropImageView.Guidelines.OFF);
        cropView.setScaleX(1f);
        cropView.setScaleY(1f);
        cropView.setAutoZoomEnabled(false);
        cropView.setCropShape(CropImageView.CropShape.OVAL);
        cropView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorImageCropperBg));

        TextView el_3rd_b = new TextView(getContext());
        el_3rd_b.setId(DrawableUtils.generateViewId());
        el_3rd_b.setLayoutParams(LayoutParamsFactory.create(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        el_3rd_b.setBackground(DrawableUtils.getDrawable(R.drawable.red_action_bg));
        el_3rd_b.setTextColor(Color.WHITE);
        el_3rd_b.setGravity(Gravity.CENTER_HORIZONTAL);
        el_3rd_b.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
        el_3rd_b.setText(ResourceStrings.get(R.string.cancel));
        el_3rd_b.setPadding(DensityUtils.dpToPx(4f), DensityUtils.dpToPx(6f), DensityUtils.dpToPx(4f), DensityUtils.dpToPx(7f));
        el_3rd_b.setClickable(true);
        el_3rd_b.setFocusable(true);
        // Cancel here goes to onCancelClick, which, unlike onRemoveClick, leaves the info text as
        // it is.
        el_3rd_b.setOnClickListener(this::onCancelClick);

        el_1st.addView(cropView);
        el_1st.addView(el_3rd_b);

        el_pc.addView(el_1st);

        if (contentWrapper.getChildCount() > 0) { contentWrapper.removeAllViews(); }
        contentWrapper.addView(el_pc);
    }

    /**
     * Runs only in the empty branch. The builder's chain gets showContent as the View handler and
     * Logger.e as the error handler, and the result is handed to disposables, which must already
     * be set.
     */
    private void loadCustomView() {
        if (null != customViewBuilder) {
            disposables.b(customViewBuilder.o(gk.a_2.a()).i(oj.a_2.a()).m(this::showContent, Logger::e));
        }
    }

    /**
     * Replaces whatever the wrapper holds at the moment the custom View arrives.
     */
    private void showContent(View view) {
        if (contentWrapper.getChildCount() > 0) { contentWrapper.removeAllViews(); }
        contentWrapper.addView(view);
    }

    // Image preview
    private void showPreview() {
        // Card preview itself
        CardView el_pc = new CardView(getContext()){
            @Override
            public boolean hasOverlappingRendering() {
                return false;
            }
        };
        el_pc.setId(DrawableUtils.generateViewId());
        el_pc.setLayoutParams(LayoutParamsFactory.create(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        el_pc.setRadius(getResources().getDimension(R.dimen.finance_card_items_corner_radius));
        el_pc.setCardElevation(getResources().getDimension(R.dimen.finance_card_items_elevation));
        el_pc.setPreventCornerOverlap(false);
        el_pc.setUseCompatPadding(false);

        LinearLayout el_1st = new LinearLayout(getContext()){
            @Override
            public boolean hasOverlappingRendering() {
                return false;
            }
        };
        el_1st.setId(DrawableUtils.generateViewId());
        el_1st.setLayoutParams(LayoutParamsFactory.create(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        el_1st.setOrientation(LinearLayout.VERTICAL);

        ImageView el_1st_b_a = new ImageView(getContext());
        el_1st_b_a.setId(DrawableUtils.generateViewId());
        el_1st_b_a.setContentDescription(null);
        el_1st_b_a.setScaleType(ImageView.ScaleType.CENTER_CROP);
        el_1st_b_a.setAdjustViewBounds(true);
        el_1st_b_a.setLayoutParams(LayoutParamsFactory.create(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // With adjustViewBounds, the image keeps its aspect ratio and its height is capped at
        // 210dp.
        el_1st_b_a.setMaxHeight(DensityUtils.dpToPx(210f));
        // Starts the view empty before Glide fills it from file.
        el_1st_b_a.setImageURI(null);

        Glide.with(el_1st_b_a)
                .load(Uri.fromFile(file))
                .h0(DensityUtils.dpToPx(210f))
                .i(v1.j_2.e)
                .L0(new l2.h_2<Drawable>() {
                    // Both listener methods return false; the second only adds logging of its
                    // error argument through Logger.e.
                    @Override
                    public boolean m(Drawable resource, Object model, m2.i_2<Drawable> target, t1.a_2 dataSource, boolean isFirstResource) {
                        return false;
                    }
                    @Override
                    public boolean h(q_2 e, Object model, m2.i_2<Drawable> target, boolean isFirstResource) {
                        Logger.e(e);
                        return false;
                    }
                })
                .into(el_1st_b_a);

        TextView el_3rd_b = new TextView(getContext());
        el_3rd_b.setId(DrawableUtils.generateViewId());
        el_3rd_b.setLayoutParams(LayoutParamsFactory.create(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        el_3rd_b.setBackground(DrawableUtils.getDrawable(R.drawable.red_action_bg));
        el_3rd_b.setTextColor(Color.WHITE);
        el_3rd_b.setGravity(Gravity.CENTER_HORIZONTAL);
        el_3rd_b.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
        el_3rd_b.setText(ResourceStrings.get(R.string.cancel));
        el_3rd_b.setPadding(DensityUtils.dpToPx(4f), DensityUtils.dpToPx(6f), DensityUtils.dpToPx(4f), DensityUtils.dpToPx(7f));
        el_3rd_b.setClickable(true);
        el_3rd_b.setFocusable(true);
        // Removing from the preview card goes through onRemoveClick, which also hides the info
        // text.
        el_3rd_b.setOnClickListener(this::onRemoveClick);

        el_1st.addView(el_1st_b_a);
        el_1st.addView(el_3rd_b);

        el_pc.addView(el_1st);

        if (contentWrapper.getChildCount() > 0) { contentWrapper.removeAllViews(); }
        contentWrapper.addView(el_pc);
    }

    /**
     * Central redraw. With no file: buttons shown, onEmpty sent, then the first match among custom
     * builder, avatar, chat or default hint. With a file: buttons follow buttonsVisible, onFileSet
     * is sent, and the crop tool is used if any of avatarPlaceholder, chatPlaceholder or
     * cropPreview is set, else the preview card. Example: avatarPlaceholder true with a file set
     * gives the crop tool.
     */
    private void refreshContent() {
        // contentWrapper stays null in edit mode, where init returns early, so setters called
        // there only change fields.
        if (contentWrapper != null) {
            if (null == file) {
                buttonsRow.setVisibility(LinearLayout.VISIBLE);
                // The callback fires before the new layout is built, on every refresh, including
                // the first one in init.
                if (callback != null) {
                    callback.onEmpty();
                }
                if (null != customViewBuilder) { // Применяем пользовательский шаблон
                    loadCustomView();
                } else if (avatarPlaceholder) { // Аватар
                    showAvatarPlaceholder();
                } else if (chatPlaceholder) { // Чат
                    showChatPlaceholder();
                } else { // Стандартный алгоритм
                    showAddPlaceholder();
                }
            } else {
                buttonsRow.setVisibility(buttonsVisible ? LinearLayout.VISIBLE : LinearLayout.GONE);
                if (callback != null) {
                    callback.onFileSet();
                }
                if (avatarPlaceholder || chatPlaceholder || cropPreview) {
                    showCropView();
                } else {
                    showPreview();
                }
            }
        }
    }

    /**
     * Empty-state layout for avatar mode, built from avatarUrl and avatarName in UserStorage. A
     * 200dp image and a 200dp name circle are both added, and exactly one of them is visible at a
     * time.
     */
    private void showAvatarPlaceholder() {
        String avatarUrl = UserStorage.get("avatarUrl");
        String avatarName = UserStorage.get("avatarName");

        ImageView el_1st = new ImageView(getContext());
        el_1st.setId(DrawableUtils.generateViewId());
        el_1st.setLayoutParams(LayoutParamsFactory.create(
                DensityUtils.dpToPx(200f),
                DensityUtils.dpToPx(200f)));
        el_1st.setContentDescription(null);

        NormalTextView el_1stA = new NormalTextView(getContext());
        el_1stA.setId(DrawableUtils.generateViewId());
        el_1stA.setLayoutParams(LayoutParamsFactory.create(
                DensityUtils.dpToPx(200f),
                DensityUtils.dpToPx(200f)));
        el_1stA.setGravity(Gravity.CENTER);
        el_1stA.setAllCaps(true);
        el_1stA.setTextColor(Color.WHITE);
        el_1stA.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30f);
        el_1stA.setVisibility(View.GONE);
        DrawableUtils.setBackgroundRes(el_1stA, R.drawable.avatar_circle_portfolio_placeholder);
        el_1stA.setText(avatarName);

        // Применяем загрузчик, в случае неудачи отобразим имя аккаунта
        if (avatarUrl.length() > 0 && URLUtil.isValidUrl(avatarUrl)) {
            // A non-empty, valid URL starts with the image shown and the name hidden until a
            // listener method below runs.
            if (el_1st.getVisibility() != View.VISIBLE) {
                el_1st.setVisibility(View.VISIBLE);
            } if (el_1stA.getVisibility() != View.GONE) {
                el_1stA.setVisibility(View.GONE);
            }

            Glide.with(el_1st)
                    .t(HtmlUtils.prepareUrl(avatarUrl))
                    .override(DensityUtils.dpToPx(200f), DensityUtils.dpToPx(200f))
                    .f()
                    .i(v1.j_2.a)
                    .L0(new l2.h_2<Drawable>() {
                        // m keeps the image shown and the name hidden; h does the reverse, so on
                        // that path the avatar name replaces the image. Both return false.
                        @Override
                        public boolean m(Drawable resource, Object model, m2.i_2<Drawable> target, t1.a_2 dataSource, boolean isFirstResource) {
                            if (el_1st.getVisibility() != View.VISIBLE) {
                                el_1st.setVisibility(View.VISIBLE);
                            } if (el_1stA.getVisibility() != View.GONE) {
                                el_1stA.setVisibility(View.GONE);
                            }
                            return false;
                        }
                        @Override
                        public boolean h(q_2 e, Object model, m2.i_2<Drawable> target, boolean isFirstResource) {
                            if (el_1st.getVisibility() != View.GONE) {
                                el_1st.setVisibility(View.GONE);
                            } if (el_1stA.getVisibility() != View.VISIBLE) {
                                el_1stA.setVisibility(View.VISIBLE);
                            }
                            return false;
                        }
                    })
                    .into(el_1st);
        } else {
            // No usable URL: only the name circle is shown and no load is started.
            if (el_1stA.getVisibility() != View.VISIBLE) {
                el_1stA.setVisibility(View.VISIBLE);
            }
            if (el_1st.getVisibility() != View.GONE) {
                el_1st.setVisibility(View.GONE);
            }
        }

        if (contentWrapper.getChildCount() > 0) { contentWrapper.removeAllViews(); }
        contentWrapper.addView(el_1st);
        contentWrapper.addView(el_1stA);
    }

    /**
     * Default empty-state layout: just the add hint text, padded by the side spacing.
     */
    private void showAddPlaceholder() {
        MediumTextView el_2nd_t = new MediumTextView(getContext());
        el_2nd_t.setId(DrawableUtils.generateViewId());
        el_2nd_t.setLayoutParams(LayoutParamsFactory.create(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        el_2nd_t.setTextColor(ContextCompat.getColor(getContext(), R.color.colorRealTradingButton));
        el_2nd_t.setGravity(Gravity.CENTER_HORIZONTAL);
        el_2nd_t.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
        el_2nd_t.setText(ResourceStrings.get(R.string.type_of_file_adding));
        el_2nd_t.setPadding(sideStart, 0, sideEnd, 0);

        if (contentWrapper.getChildCount() > 0) { contentWrapper.removeAllViews(); }
        contentWrapper.addView(el_2nd_t);
    }

    private void onGalleryClick(View v) {
        requestGallery();
    }

    private void onCameraClick(View v) {
        requestCamera();
    }

    /**
     * Order matters. file is nulled before refreshContent, so the empty branch runs and the
     * callback gets onEmpty, then onCleared. cropView gets its e() call first if one was ever
     * built.
     */
    private void onRemoveClick(View v) {
        if (lockMode) { return; }
        InteractionUtils.beforeAction(false, true, getContext());
        hideInfo();
        file = null;
        if (cropView != null) { cropView.e(); }
        refreshContent();
        if (callback != null) { callback.onCleared(); }
    }

    /**
     * Handler for the gallery copy: the copied temp file becomes the current file, and the view is
     * redrawn.
     */
    private void onFileSelected(File newFile) {
        file = newFile;
        refreshContent();
    }

    /**
     * Starts the camera at once if CAMERA is granted. Otherwise it asks for CAMERA with code 4261
     * or its indexed form, showing a confirm dialog first when a rationale is due. On grant,
     * onRequestPermissionsResult starts the camera. The Activity casts fail if the context is not
     * an Activity.
     */
    private void requestCamera() {
        if (lockMode) { return; }
        InteractionUtils.beforeAction(false, true, getContext());
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED) {
            startCameraIntent();
        } else {
            // Collect request code
            int request_code = 4261;
            if (personalIndex != -1) {
                request_code = RequestCodes.withIndex(request_code,personalIndex);
            }
            if(ActivityCompat.shouldShowRequestPermissionRationale((Activity) getContext(), Manifest.permission.CAMERA)){
                // Тут вызываем кастомизированное диалоговое окно
                int finalRequestCode = request_code;
                // The dialog's confirm action only requests the permission under the code
                // collected above.
                DialogFactory.createConfirmDialog(getContext(), ResourceStrings.get(R.string.warning), ResourceStrings.get(R.string.camera_permission_msg),
                        ()->requestCameraPermission(finalRequestCode)).show();
            } else {
                ActivityCompat.requestPermissions((Activity) getContext(), new String[]{Manifest.permission.CAMERA}, request_code);
            }
        }
    }

    // Permission Request
    private void requestCameraPermission(int request_code) {
        ActivityCompat.requestPermissions((Activity) getContext(), new String[]{Manifest.permission.CAMERA},
                request_code);
    }

    /**
     * Same flow as requestCamera, for the gallery: code 4260 and a permission that depends on the
     * API level.
     */
    private void requestGallery() {
        if (lockMode) { return; }
        InteractionUtils.beforeAction(false, true, getContext());
        // Prepare a possible permission
        String permission;
        // From API 33 (TIRAMISU) image access needs READ_MEDIA_IMAGES; below that,
        // READ_EXTERNAL_STORAGE. onRequestPermissionsResult reports the same choice.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permission = Manifest.permission.READ_MEDIA_IMAGES;
        } else {
            permission = Manifest.permission.READ_EXTERNAL_STORAGE;
        }
        // Dispatch
        if (ContextCompat.checkSelfPermission(getContext(), permission)
                == PackageManager.PERMISSION_GRANTED) {
            startExplorerIntent();
        } else {
            // Collect request code
            int request_code = 4260;
            if (personalIndex != -1) {
                request_code = RequestCodes.withIndex(request_code,personalIndex);
            }
            if(ActivityCompat.shouldShowRequestPermissionRationale((Activity) getContext(), permission)){
                // Тут вызываем кастомизированное диалоговое окно
                String finalPermission = permission;
                // request_code is reassigned above, so the lambda needs this final copy.
                int finalRequestCode = request_code;
                DialogFactory.createConfirmDialog(getContext(), ResourceStrings.get(R.string.warning), ResourceStrings.get(R.string.gallery_permission_msg),
                        ()->requestPermission(finalPermission, finalRequestCode)).show();
            } else {
                ActivityCompat.requestPermissions((Activity) getContext(), new String[]{permission}, request_code);
            }
        }
    }

    // Permission Request
    private void requestPermission(String permission, int request_code) {
        ActivityCompat.requestPermissions((Activity) getContext(), new String[]{permission},
                request_code);
    }

    // Picture Intents
    private void startCameraIntent() {
        // Every failure inside is logged and swallowed; then no activity starts and no result
        // comes back.
        try {
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // Ensure that there's a camera activity to handle the intent
            if (takePictureIntent.resolveActivity(getContext().getPackageManager()) != null) {
                // Create the File where the photo should go
                File photoFile = null;
                try {
                    // The photo goes into the app's external Pictures directory with the
                    // cacheFileGroup prefix. If that directory is unavailable, getExternalFilesDir
                    // returns null and createTempFile falls back to the default temp directory.
                    photoFile = File.createTempFile(cacheFileGroup+"Temp", ".jpg",
                            getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES));
                } catch (Exception e) {
                    Logger.e(e);
                }

                // Continue only if the File was successfully created
                if (photoFile != null) {
                    // The camera app gets a content URI rather than a path. The authority, package
                    // name plus .fileprovider, must match a FileProvider declared for the app, or
                    // getUriForFile throws and the outer catch logs it.
                    Uri ph_uri = FileProvider.getUriForFile(getContext(),
                            getContext().getPackageName() + ".fileprovider",
                            photoFile);
                    // Recorded before launch so onActivityResult can adopt the file the camera
                    // writes into.
                    pendingCameraFile = photoFile;
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, ph_uri);
                    takePictureIntent.putExtra("return-data", true);
                    // Logging the intent
                    IntentLogger.log(getClass().getSimpleName()+"::startCameraIntent", takePictureIntent);
                    // Starting process
                    ((Activity) getContext()).startActivityForResult(takePictureIntent,
                            personalIndex != -1 ? RequestCodes.withIndex(4274, personalIndex) : 4274);
                }
            }
        } catch (Exception e) {
            Logger.e(e);
        }
    }

    /**
     * Opens a system chooser for image content; the result arrives in onActivityResult under 4273
     * or its indexed form.
     */
    private void startExplorerIntent() {
        try {
            Intent pickPhoto = new Intent(Intent.ACTION_PICK);
            pickPhoto.setType("image/*");
            pickPhoto.putExtra("return-data", true);
            pickPhoto.setAction(Intent.ACTION_GET_CONTENT);
            // Logging the intent
            IntentLogger.log(getClass().getSimpleName()+"::startExplorerIntent", pickPhoto);
            // Starting process
            Intent chooserIntent = Intent.createChooser(pickPhoto, null);
            ((Activity) getContext()).startActivityForResult(chooserIntent,
                    personalIndex != -1 ? RequestCodes.withIndex(4273, personalIndex) : 4273);
        } catch (Exception e) {
            Logger.e(e);
        }
    }

    /**
     * Called by the hosting Activity. Only RESULT_OK with a matching base code is handled, so a
     * cancelled pick or photo leaves file unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Process an image from gallery
        if ((resultCode == Activity.RESULT_OK) && RequestCodes.matches(requestCode, 4273)) {
            // copyUriToFile copies the picked content URI to a local temp file. onFileSelected is
            // the File handler and Logger.e the error handler, and the subscription goes into
            // disposables, which must be set.
            disposables.b(copyUriToFile(data.getData())
                    .o(gk.a_2.a())
                    .i(oj.a_2.a())
                    .m(this::onFileSelected, Logger::e));
        }

        // Process an image from photo camera
        if ((resultCode == Activity.RESULT_OK) && RequestCodes.matches(requestCode, 4274)) {
            // The camera wrote into the temp file that startCameraIntent prepared, so it becomes
            // the current file and the view is redrawn.
            if (pendingCameraFile != null) { file = pendingCameraFile; }
            // Also runs when pendingCameraFile is null, and then only redraws the current state.
            refreshContent();
        }
    }

    /**
     * Copies the content behind uri into a new temp file in the app's Pictures directory. The
     * descriptor and both streams are closed by try-with-resources, on success and on failure.
     */
    private mj.j_2<File> copyUriToFile(Uri uri) {
        return mj.j_2.b(e -> {
            try (ParcelFileDescriptor parcelFileDescriptor = getContext().getContentResolver().openFileDescriptor(uri, "r", null);
                 FileInputStream inputStream = new FileInputStream(parcelFileDescriptor.getFileDescriptor())) {
                File file = File.createTempFile(cacheFileGroup+"Temp", ".jpg",
                        getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES));
                try (FileOutputStream outputStream = new FileOutputStream(file)) {
                    // Copy the content in chunks
                    byte[] buffer = new byte[1024];
                    int read = 0;
                    // read returns -1 at end of stream, which ends the loop, and each pass writes
                    // only the bytes read. A 2348-byte image is written as 1024, 1024, then 300.
                    while ((read = inputStream.read(buffer)) > 0) {
                        // Write out the stream to the file
                        outputStream.write(buffer, 0, read);
                    }
                }
                // The success value is the new local copy, not the source URI.
                e.onSuccess(file);
            } catch (Exception err) {
                // The original exception is only logged; the error passed on carries a fixed
                // message instead.
                Logger.e(err);
                e.a(new Throwable("[IMAGE PICKER]: Can't copy gallery image to cache"));
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only a single granted entry counts. {GRANTED} gives true; an empty array from an
        // interrupted request, or a denial, gives false.
        boolean permissionGranted = grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED;

        // Gallery permission request
        if (permissionGranted && RequestCodes.matches(requestCode, 4260)) {
            startExplorerIntent();
        }

        // Camera permission
        if (permissionGranted && RequestCodes.matches(requestCode, 4261)) {
            startCameraIntent();
        }

        // Report permission states
        PermissionReporter.report("camera_permission", Manifest.permission.CAMERA);
        // Both permission states are reported on every call, whatever the request code or outcome.
        PermissionReporter.report("media_permission", Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ?
                Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    // Work with crop image

    private void onCancelClick(View view) {
        // Same steps as clear(), but blocked in lock mode and sent only from the crop card.
        if (lockMode) { return; }
        InteractionUtils.beforeAction(false, true, getContext());
        file = null;
        if (cropView != null) { cropView.e(); }
        refreshContent();
        if (callback != null) { callback.onCleared(); }
    }

    /**
     * Сохраним результат в файл и вернем его через эмиттер.
     */
    private void writeCroppedFile(Bitmap cb, mj.k_2 e) throws IOException {
        // A null bitmap means no crop view or a failed crop. No file is written, and a Throwable
        // with the text getCroppedImageFile: empty resize is passed on instead.
        if (cb == null) {
            e.a(new Throwable("getCroppedImageFile: empty resize"));
        } else {
            // An IOException from creating or writing this file propagates out of the lambda.
            File file = File.createTempFile(cacheFileGroup+"Temp", ".jpg",
                    getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES));
            FileOutputStream fos = new FileOutputStream(file);
            // JPEG at quality 100, the top of the 0-100 range.
            cb.compress(Bitmap.CompressFormat.JPEG, 100, fos); // 0 - 100
            fos.flush();
            fos.close();

            // Clean our data
            cb.recycle();
            // Return a file
            e.onSuccess(file);
        }
    }

    /**
     * The bitmap is taken from cropView right away, at call time, not when the returned chain
     * runs. An exception there is logged and leaves a null bitmap for writeCroppedFile. Before any
     * showCropView, cropView is null and the result takes the error path.
     */
    public mj.j_2<File> getCroppedImageFile() {
        Bitmap cb = null;
        try {
            cb = cropView != null ? cropView.getCroppedImage() : null;
        } catch (Exception err) { Logger.e(err); }

        // cb is assigned twice, so the lambda needs this final copy.
        Bitmap croppedBitmap = cb;
        return mj.j_2.b(e -> writeCroppedFile(croppedBitmap, e));
    }

    /**
     * Replaces the layout set in init, including its 20dp sides and 36dp top; it does nothing in
     * edit mode, where the wrapper does not exist.
     */
    public void setContentWrapperLP(LinearLayout.LayoutParams lp) {
        if (contentWrapper != null) {
            contentWrapper.setLayoutParams(lp);
        }
    }

    private TextView infoText;
    /**
     * Shows text in the bottom row on a positive or negative colour. It stays visible until
     * hideInfo runs or the preview card's remove is pressed.
     */
    public void showInfo(boolean success, String text) {
        if (infoText != null) {
            infoText.setBackgroundColor(ContextCompat.getColor(getContext(),
                    success ? R.color.colorNormalPositiveValue : R.color.colorNormalNegativeValue));
            infoText.setText(text);
            infoText.setVisibility(View.VISIBLE);
        }
    }

    public void hideInfo() {
        if (infoText != null) { infoText.setVisibility(View.GONE); }
    }

    /**
     * Programmatic reset: the same steps as a remove press, but not blocked by lockMode, and the
     * info text is kept.
     */
    public void clear() {
        InteractionUtils.beforeAction(false, true, getContext());
        file = null;
        if (cropView != null) { cropView.e(); }
        refreshContent();
        if (callback != null) { callback.onCleared(); }
    }

    /**
     * Stored only and read on the next refreshContent; with a file set, it switches the preview
     * card to the crop tool.
     */
    public void setCropPreview(boolean value) {
        this.cropPreview = value;
    }

    /**
     * Holds the subscriptions for the custom view builder and the gallery copy; it must be set
     * before either runs.
     */
    public void setDisposables(pj.a_2 disp) {
        this.disposables = disp;
    }
}
