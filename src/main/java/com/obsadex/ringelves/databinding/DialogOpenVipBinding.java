/*
 * Keeps typed references to twenty-two views of one dialog layout and inflates that layout through
 * the data-binding runtime. The views include a ShapeTextView button, a ShapeConstraintLayout
 * card, several image views (one an ImageFilterView), two ShapeLinearLayout options, two
 * LinearLayout containers, a RecyclerView and a set of plain and AppCompat text views. The
 * concrete subclass resolves every view once after inflation, so calling code can fill texts,
 * images and list contents and attach click listeners straight away without any lookups. Nothing
 * here binds data. Every value shown comes from code that holds this binding.
 */
package com.obsadex.ringelves.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.shape.ShapeConstraintLayout;
import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeTextView;
import com.obsadex.ringelves.R;

public abstract class DialogOpenVipBinding extends ViewDataBinding {
  @NonNull
  public final ShapeTextView openVipButton;

  /**
   * A ShapeConstraintLayout, so shape attributes such as corners and fills come from the layout
   * rather than from code.
   */
  @NonNull
  public final ShapeConstraintLayout vipCard;

  @NonNull
  public final AppCompatImageView closeIcon;

  /**
   * An ImageFilterView, which supports rounding and image filters through its own attributes.
   */
  @NonNull
  public final ImageFilterView avatarImage;

  @NonNull
  public final ImageView crownIcon;

  @NonNull
  public final ImageView badgeIcon;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final AppCompatImageView backIcon;

  /**
   * The two LinearLayout containers are plain groups. Code can show or hide them as a unit.
   */
  @NonNull
  public final LinearLayout priceContainer;

  @NonNull
  public final LinearLayout benefitContainer;

  /**
   * Two ShapeLinearLayout options. Code that holds the binding is responsible for any selection
   * state between them.
   */
  @NonNull
  public final ShapeLinearLayout monthlyOption;

  @NonNull
  public final ShapeLinearLayout yearlyOption;

  /**
   * A RecyclerView shows nothing until calling code gives it an adapter and, unless the layout
   * sets one, a layout manager.
   */
  @NonNull
  public final RecyclerView benefitList;

  /**
   * Three price text views. The binding does not set their text.
   */
  @NonNull
  public final TextView monthlyPriceText;

  @NonNull
  public final TextView yearlyPriceText;

  @NonNull
  public final TextView originalPriceText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  /**
   * Agreement and pay texts are AppCompatTextViews, unlike the plain TextView fields around them.
   */
  @NonNull
  public final AppCompatTextView agreementText;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final AppCompatTextView payText;

  @NonNull
  public final TextView tipText;

  /**
   * Takes the twenty-two views in field order. The subclass draws each from a different slot of
   * its bindings array.
   */
  protected DialogOpenVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeTextView openVipButton, ShapeConstraintLayout vipCard, AppCompatImageView closeIcon,
      ImageFilterView avatarImage, ImageView crownIcon, ImageView badgeIcon, ImageView bannerImage,
      AppCompatImageView backIcon, LinearLayout priceContainer, LinearLayout benefitContainer,
      ShapeLinearLayout monthlyOption, ShapeLinearLayout yearlyOption, RecyclerView benefitList,
      TextView monthlyPriceText, TextView yearlyPriceText, TextView originalPriceText,
      AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView agreementText,
      TextView discountText, AppCompatTextView payText, TextView tipText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.openVipButton = openVipButton;
    this.vipCard = vipCard;
    this.closeIcon = closeIcon;
    this.avatarImage = avatarImage;
    this.crownIcon = crownIcon;
    this.badgeIcon = badgeIcon;
    this.bannerImage = bannerImage;
    this.backIcon = backIcon;
    this.priceContainer = priceContainer;
    this.benefitContainer = benefitContainer;
    this.monthlyOption = monthlyOption;
    this.yearlyOption = yearlyOption;
    this.benefitList = benefitList;
    this.monthlyPriceText = monthlyPriceText;
    this.yearlyPriceText = yearlyPriceText;
    this.originalPriceText = originalPriceText;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.agreementText = agreementText;
    this.discountText = discountText;
    this.payText = payText;
    this.tipText = tipText;
  }

  @NonNull
  public static DialogOpenVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component, which is null unless the app set one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogOpenVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a root with no parent and not attached, so the caller places it in a dialog and
    // supplies layout params.
    return ViewDataBinding.<DialogOpenVipBinding>inflateInternal(inflater, R.layout.k1, null, false, component);
  }
}
