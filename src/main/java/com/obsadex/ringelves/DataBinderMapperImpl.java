/*
 * Maps Android layout resource ids and root-view tags to concrete ViewDataBinding subclasses for
 * 274 layouts. A static SparseIntArray turns each R.layout id into a dense internal number from 1
 * to 274. getDataBinder subtracts one from that number and divides by 50 to pick one of six create
 * methods, each a switch over at most 50 internal numbers that checks the root view's tag string
 * before it constructs the matching binding. getLayoutId does the reverse lookup, from tag string
 * to R.layout id, through the nested LayoutIdLookup map, and convertBrIdToString reads the
 * one-entry BrIdLookup table. collectDependencies hands back one further mapper, and all tables
 * are filled in static initializers and only read afterward in the shown code.
 */
package com.obsadex.ringelves;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obsadex.ringelves.databinding.ActivityAboutBindingImpl;
import com.obsadex.ringelves.databinding.ActivityAccountSetBindingImpl;
import com.obsadex.ringelves.databinding.ActivityBindMobileBindingImpl;
import com.obsadex.ringelves.databinding.ActivityCallPreviewBindingImpl;
import com.obsadex.ringelves.databinding.ActivityCheckMobileBindingImpl;
import com.obsadex.ringelves.databinding.ActivityCheckPermissionBindingImpl;
import com.obsadex.ringelves.databinding.ActivityClassifyBindingImpl;
import com.obsadex.ringelves.databinding.ActivityClassifyNewDetailBindingImpl;
import com.obsadex.ringelves.databinding.ActivityContactServiceBindingImpl;
import com.obsadex.ringelves.databinding.ActivityCtRingBindingImpl;
import com.obsadex.ringelves.databinding.ActivityCurrentRingBindingImpl;
import com.obsadex.ringelves.databinding.ActivityDistrictSceneDetailsBindingImpl;
import com.obsadex.ringelves.databinding.ActivityDownloadRingBindingImpl;
import com.obsadex.ringelves.databinding.ActivityEditorSongSheetBindingImpl;
import com.obsadex.ringelves.databinding.ActivityFavoriteBindingImpl;
import com.obsadex.ringelves.databinding.ActivityFeedbackBindingImpl;
import com.obsadex.ringelves.databinding.ActivityFindRankingListBindingImpl;
import com.obsadex.ringelves.databinding.ActivityFragmentContainerBindingImpl;
import com.obsadex.ringelves.databinding.ActivityFreeRankingListBindingImpl;
import com.obsadex.ringelves.databinding.ActivityFreeRingtonesRankListBindingImpl;
import com.obsadex.ringelves.databinding.ActivityFreeTodayGasPriceBindingImpl;
import com.obsadex.ringelves.databinding.ActivityFrontSplashBindingImpl;
import com.obsadex.ringelves.databinding.ActivityFtClassifyBindingImpl;
import com.obsadex.ringelves.databinding.ActivityHomeBannerBindingImpl;
import com.obsadex.ringelves.databinding.ActivityHomeRankingBindingImpl;
import com.obsadex.ringelves.databinding.ActivityHotBellListBindingImpl;
import com.obsadex.ringelves.databinding.ActivityHotBindingImpl;
import com.obsadex.ringelves.databinding.ActivityHotSingerBindingImpl;
import com.obsadex.ringelves.databinding.ActivityHotSingerListBindingImpl;
import com.obsadex.ringelves.databinding.ActivityKnowledgeDetailBindingImpl;
import com.obsadex.ringelves.databinding.ActivityLoanBindingImpl;
import com.obsadex.ringelves.databinding.ActivityLoanNewBindingImpl;
import com.obsadex.ringelves.databinding.ActivityLoanResultBindingImpl;
import com.obsadex.ringelves.databinding.ActivityLocalityBillBindingImpl;
import com.obsadex.ringelves.databinding.ActivityLogOffBindingImpl;
import com.obsadex.ringelves.databinding.ActivityLoginBindingImpl;
import com.obsadex.ringelves.databinding.ActivityMainBindingImpl;
import com.obsadex.ringelves.databinding.ActivityMyBillBindingImpl;
import com.obsadex.ringelves.databinding.ActivityPermissionGuideBindingImpl;
import com.obsadex.ringelves.databinding.ActivityPermissionGuideNewBindingImpl;
import com.obsadex.ringelves.databinding.ActivityPersonBindingImpl;
import com.obsadex.ringelves.databinding.ActivityPlayLocalMusicBindingImpl;
import com.obsadex.ringelves.databinding.ActivityPlayMusicBindingImpl;
import com.obsadex.ringelves.databinding.ActivityQwClassifyBindingImpl;
import com.obsadex.ringelves.databinding.ActivityQwVideoDetailsBindingImpl;
import com.obsadex.ringelves.databinding.ActivityRankDetailBindingImpl;
import com.obsadex.ringelves.databinding.ActivityRankDetailNewBindingImpl;
import com.obsadex.ringelves.databinding.ActivityRankPreviewBindingImpl;
import com.obsadex.ringelves.databinding.ActivityRankXreeBindingImpl;
import com.obsadex.ringelves.databinding.ActivityRankingListBindingImpl;
import com.obsadex.ringelves.databinding.ActivityRecentlyRingBindingImpl;
import com.obsadex.ringelves.databinding.ActivityRedPacketBindingImpl;
import com.obsadex.ringelves.databinding.ActivityRedPacketRuleBindingImpl;
import com.obsadex.ringelves.databinding.ActivitySceneDetailsBindingImpl;
import com.obsadex.ringelves.databinding.ActivitySearchBindingImpl;
import com.obsadex.ringelves.databinding.ActivitySetBindingImpl;
import com.obsadex.ringelves.databinding.ActivitySetPasswordBindingImpl;
import com.obsadex.ringelves.databinding.ActivitySetVideoRingelvesBindingImpl;
import com.obsadex.ringelves.databinding.ActivitySetWallpagerBindingImpl;
import com.obsadex.ringelves.databinding.ActivitySingerDetailsBindingImpl;
import com.obsadex.ringelves.databinding.ActivitySingerWorksBindingImpl;
import com.obsadex.ringelves.databinding.ActivitySmsLoginBindingImpl;
import com.obsadex.ringelves.databinding.ActivitySongListBindingImpl;
import com.obsadex.ringelves.databinding.ActivitySongSheetBindingImpl;
import com.obsadex.ringelves.databinding.ActivitySplashBindingImpl;
import com.obsadex.ringelves.databinding.ActivityStubBindingImpl;
import com.obsadex.ringelves.databinding.ActivityTeenageBindingImpl;
import com.obsadex.ringelves.databinding.ActivityTeenageFilmBindingImpl;
import com.obsadex.ringelves.databinding.ActivityTeenageLockScreenBindingImpl;
import com.obsadex.ringelves.databinding.ActivityTeenagePasswordBindingImpl;
import com.obsadex.ringelves.databinding.ActivityTikTokBindingImpl;
import com.obsadex.ringelves.databinding.ActivityTopRankingListBindingImpl;
import com.obsadex.ringelves.databinding.ActivityTranslateBindingImpl;
import com.obsadex.ringelves.databinding.ActivityUsuallyRingBindingImpl;
import com.obsadex.ringelves.databinding.ActivityVipBindingImpl;
import com.obsadex.ringelves.databinding.ActivityWebviewBindingImpl;
import com.obsadex.ringelves.databinding.ActivityZipCodeBindingImpl;
import com.obsadex.ringelves.databinding.BannerImageNumBindingImpl;
import com.obsadex.ringelves.databinding.BannerImageThemeBindingImpl;
import com.obsadex.ringelves.databinding.CommonEmptyLayoutBindingImpl;
import com.obsadex.ringelves.databinding.DialogAboutUsBindingImpl;
import com.obsadex.ringelves.databinding.DialogAgreementMemberBindingImpl;
import com.obsadex.ringelves.databinding.DialogAgreementStrictModeBindingImpl;
import com.obsadex.ringelves.databinding.DialogAvatarBindingImpl;
import com.obsadex.ringelves.databinding.DialogCommonListBindingImpl;
import com.obsadex.ringelves.databinding.DialogCommonUpdateInfoBindingImpl;
import com.obsadex.ringelves.databinding.DialogContactUsBindingImpl;
import com.obsadex.ringelves.databinding.DialogCreateRingBellBindingImpl;
import com.obsadex.ringelves.databinding.DialogDeleteRingBillBindingImpl;
import com.obsadex.ringelves.databinding.DialogDeleteSearchHistoryBindingImpl;
import com.obsadex.ringelves.databinding.DialogDownloadSuccessBindingImpl;
import com.obsadex.ringelves.databinding.DialogFeedbackSuccessBindingImpl;
import com.obsadex.ringelves.databinding.DialogLogoffBindingImpl;
import com.obsadex.ringelves.databinding.DialogLogoffNewBindingImpl;
import com.obsadex.ringelves.databinding.DialogLogoutBindingImpl;
import com.obsadex.ringelves.databinding.DialogLogoutNewBindingImpl;
import com.obsadex.ringelves.databinding.DialogModifyBirthdayBindingImpl;
import com.obsadex.ringelves.databinding.DialogModifyConstellationBindingImpl;
import com.obsadex.ringelves.databinding.DialogModifyGenderBottomBindingImpl;
import com.obsadex.ringelves.databinding.DialogModifyRingBillNameBindingImpl;
import com.obsadex.ringelves.databinding.DialogModifySexBindingImpl;
import com.obsadex.ringelves.databinding.DialogNicknameBindingImpl;
import com.obsadex.ringelves.databinding.DialogOpenVipBindingImpl;
import com.obsadex.ringelves.databinding.DialogPermissionTipsBindingImpl;
import com.obsadex.ringelves.databinding.DialogRejectPermissionTipsBindingImpl;
import com.obsadex.ringelves.databinding.DialogRewardVideoTipBindingImpl;
import com.obsadex.ringelves.databinding.DialogSexBindingImpl;
import com.obsadex.ringelves.databinding.DialogShareBindingImpl;
import com.obsadex.ringelves.databinding.DialogYinsiConfirmBindingImpl;
import com.obsadex.ringelves.databinding.DialogYinsiNewBindingImpl;
import com.obsadex.ringelves.databinding.DialogYinsiNewDiffBindingImpl;
import com.obsadex.ringelves.databinding.FlowItemLayoutBindingImpl;
import com.obsadex.ringelves.databinding.FragmentBottomBarBindingImpl;
import com.obsadex.ringelves.databinding.FragmentBottomDiffBarBindingImpl;
import com.obsadex.ringelves.databinding.FragmentCallVideoBindingImpl;
import com.obsadex.ringelves.databinding.FragmentCallVideoVpBindingImpl;
import com.obsadex.ringelves.databinding.FragmentClassFrtBindingImpl;
import com.obsadex.ringelves.databinding.FragmentClassifyBindingImpl;
import com.obsadex.ringelves.databinding.FragmentClassifyNewBindingImpl;
import com.obsadex.ringelves.databinding.FragmentContactUsBindingImpl;
import com.obsadex.ringelves.databinding.FragmentCrbtBindingImpl;
import com.obsadex.ringelves.databinding.FragmentCsctRingtonesHomeBindingImpl;
import com.obsadex.ringelves.databinding.FragmentCtRingBindingImpl;
import com.obsadex.ringelves.databinding.FragmentDemoBindingImpl;
import com.obsadex.ringelves.databinding.FragmentDialogContactPermissionsBindingImpl;
import com.obsadex.ringelves.databinding.FragmentDialogRingBillBindingImpl;
import com.obsadex.ringelves.databinding.FragmentDialogRingListBindingImpl;
import com.obsadex.ringelves.databinding.FragmentDialogSetChargeSingBindingImpl;
import com.obsadex.ringelves.databinding.FragmentDialogSetChargeSingSuccessBindingImpl;
import com.obsadex.ringelves.databinding.FragmentDialogSetMoreBindingImpl;
import com.obsadex.ringelves.databinding.FragmentDialogSetRingBindingImpl;
import com.obsadex.ringelves.databinding.FragmentDialogSetTimerBindingImpl;
import com.obsadex.ringelves.databinding.FragmentDistrictBindingImpl;
import com.obsadex.ringelves.databinding.FragmentDistrictSceneBindingImpl;
import com.obsadex.ringelves.databinding.FragmentDistrictSingerBindingImpl;
import com.obsadex.ringelves.databinding.FragmentFavoriteRingBindingImpl;
import com.obsadex.ringelves.databinding.FragmentFavoriteVideoBindingImpl;
import com.obsadex.ringelves.databinding.FragmentFeatureRingtoneBindingImpl;
import com.obsadex.ringelves.databinding.FragmentFindBindingImpl;
import com.obsadex.ringelves.databinding.FragmentFreeRingCalendarBindingImpl;
import com.obsadex.ringelves.databinding.FragmentFreeRingtonesHomeBindingImpl;
import com.obsadex.ringelves.databinding.FragmentFreeRingtonesMineBindingImpl;
import com.obsadex.ringelves.databinding.FragmentFreeRingtonesRankBindingImpl;
import com.obsadex.ringelves.databinding.FragmentFreeTabRankingBindingImpl;
import com.obsadex.ringelves.databinding.FragmentFreeringCrbtBindingImpl;
import com.obsadex.ringelves.databinding.FragmentFtBellSheetBindingImpl;
import com.obsadex.ringelves.databinding.FragmentFtClassifyBindingImpl;
import com.obsadex.ringelves.databinding.FragmentFtHomeBindingImpl;
import com.obsadex.ringelves.databinding.FragmentFtThemeBindingImpl;
import com.obsadex.ringelves.databinding.FragmentHomeBannerDetailBindingImpl;
import com.obsadex.ringelves.databinding.FragmentHomeBindingImpl;
import com.obsadex.ringelves.databinding.FragmentHomeCscyFreeRingtonesBindingImpl;
import com.obsadex.ringelves.databinding.FragmentHomeCtBindingImpl;
import com.obsadex.ringelves.databinding.FragmentHomeDiffBindingImpl;
import com.obsadex.ringelves.databinding.FragmentHomeFreeBindingImpl;
import com.obsadex.ringelves.databinding.FragmentHomeFrtBindingImpl;
import com.obsadex.ringelves.databinding.FragmentHomePopularBindingImpl;
import com.obsadex.ringelves.databinding.FragmentHomeRingtoneDaquanFreeBindingImpl;
import com.obsadex.ringelves.databinding.FragmentHomeVpBindingImpl;
import com.obsadex.ringelves.databinding.FragmentHomeXreeBindingImpl;
import com.obsadex.ringelves.databinding.FragmentHotFeatureBindingImpl;
import com.obsadex.ringelves.databinding.FragmentKnowledgeBindingImpl;
import com.obsadex.ringelves.databinding.FragmentLanguageBindingImpl;
import com.obsadex.ringelves.databinding.FragmentLoanMeshworkkyesBindingImpl;
import com.obsadex.ringelves.databinding.FragmentLocalMusicBindingImpl;
import com.obsadex.ringelves.databinding.FragmentLuckyWheelBindingImpl;
import com.obsadex.ringelves.databinding.FragmentMineBindingImpl;
import com.obsadex.ringelves.databinding.FragmentMusicBindingImpl;
import com.obsadex.ringelves.databinding.FragmentMyRingtoneBindingImpl;
import com.obsadex.ringelves.databinding.FragmentMyToolBindingImpl;
import com.obsadex.ringelves.databinding.FragmentNewKnowledgeBindingImpl;
import com.obsadex.ringelves.databinding.FragmentNewLocalRingBindingImpl;
import com.obsadex.ringelves.databinding.FragmentNewMineBindingImpl;
import com.obsadex.ringelves.databinding.FragmentQwBellSheetBindingImpl;
import com.obsadex.ringelves.databinding.FragmentQwHomeBindingImpl;
import com.obsadex.ringelves.databinding.FragmentRankBindingImpl;
import com.obsadex.ringelves.databinding.FragmentRankListBindingImpl;
import com.obsadex.ringelves.databinding.FragmentRankingBindingImpl;
import com.obsadex.ringelves.databinding.FragmentRankingFreeBindingImpl;
import com.obsadex.ringelves.databinding.FragmentRankingFreeThemeBindingImpl;
import com.obsadex.ringelves.databinding.FragmentRecyclerBindingImpl;
import com.obsadex.ringelves.databinding.FragmentRingBillBindingImpl;
import com.obsadex.ringelves.databinding.FragmentRingSearchHomeBindingImpl;
import com.obsadex.ringelves.databinding.FragmentRingSheetPopularBindingImpl;
import com.obsadex.ringelves.databinding.FragmentRingtoneTypeBindingImpl;
import com.obsadex.ringelves.databinding.FragmentSearchBindingImpl;
import com.obsadex.ringelves.databinding.FragmentSearchRecommendBindingImpl;
import com.obsadex.ringelves.databinding.FragmentSearchResultBindingImpl;
import com.obsadex.ringelves.databinding.FragmentSearchRingBindingImpl;
import com.obsadex.ringelves.databinding.FragmentSearchVideoBindingImpl;
import com.obsadex.ringelves.databinding.FragmentSettingsBindingImpl;
import com.obsadex.ringelves.databinding.FragmentShowRankBindingImpl;
import com.obsadex.ringelves.databinding.FragmentSingerBindingImpl;
import com.obsadex.ringelves.databinding.FragmentTabToolsBindingImpl;
import com.obsadex.ringelves.databinding.FragmentTabWeatherBindingImpl;
import com.obsadex.ringelves.databinding.FragmentThemeBindingImpl;
import com.obsadex.ringelves.databinding.FragmentTiktokBindingImpl;
import com.obsadex.ringelves.databinding.FragmentTopClassifyBindingImpl;
import com.obsadex.ringelves.databinding.FragmentTopCscyFreeRingtonesBindingImpl;
import com.obsadex.ringelves.databinding.FragmentTrendDetailBindingImpl;
import com.obsadex.ringelves.databinding.FragmentTrendListBindingImpl;
import com.obsadex.ringelves.databinding.FragmentVideoBindingImpl;
import com.obsadex.ringelves.databinding.FragmentVideoRingtoneListBindingImpl;
import com.obsadex.ringelves.databinding.FragmentVideoRingtoneListDetailBindingImpl;
import com.obsadex.ringelves.databinding.FragmentXreeRingBindingImpl;
import com.obsadex.ringelves.databinding.HeadViewHomeFragmentBindingImpl;
import com.obsadex.ringelves.databinding.HomeTabLayoutBindingImpl;
import com.obsadex.ringelves.databinding.IncludeSplashLayoutLoadingBindingImpl;
import com.obsadex.ringelves.databinding.IncludeTitleBarBindingImpl;
import com.obsadex.ringelves.databinding.IncludeTitleBarWhiteBindingImpl;
import com.obsadex.ringelves.databinding.ItemAgreementBindingImpl;
import com.obsadex.ringelves.databinding.ItemBellListBindingImpl;
import com.obsadex.ringelves.databinding.ItemCallVideoBindingImpl;
import com.obsadex.ringelves.databinding.ItemCurrentRingBindingImpl;
import com.obsadex.ringelves.databinding.ItemFavoriteVideoBindingImpl;
import com.obsadex.ringelves.databinding.ItemFeatureClassifyBindingImpl;
import com.obsadex.ringelves.databinding.ItemFeatureRingtoneBindingImpl;
import com.obsadex.ringelves.databinding.ItemFindMusicBindingImpl;
import com.obsadex.ringelves.databinding.ItemFindRankingBindingImpl;
import com.obsadex.ringelves.databinding.ItemFindRankingLayoutBindingImpl;
import com.obsadex.ringelves.databinding.ItemFreeHomeVpLayoutBindingImpl;
import com.obsadex.ringelves.databinding.ItemFreeHotBindingImpl;
import com.obsadex.ringelves.databinding.ItemFreeHotTabBindingImpl;
import com.obsadex.ringelves.databinding.ItemHomeBannerDetailBindingImpl;
import com.obsadex.ringelves.databinding.ItemHomeFragmentBindingImpl;
import com.obsadex.ringelves.databinding.ItemHomeItemTagLayoutBindingImpl;
import com.obsadex.ringelves.databinding.ItemHomeRingtoneTypeBindingImpl;
import com.obsadex.ringelves.databinding.ItemHomeTopLayoutBindingImpl;
import com.obsadex.ringelves.databinding.ItemHomeVpLayoutBindingImpl;
import com.obsadex.ringelves.databinding.ItemHotRingtoneBindingImpl;
import com.obsadex.ringelves.databinding.ItemLanguageBindingImpl;
import com.obsadex.ringelves.databinding.ItemLocalLayoutBindingImpl;
import com.obsadex.ringelves.databinding.ItemLocalRingBindingImpl;
import com.obsadex.ringelves.databinding.ItemMineVipBindingImpl;
import com.obsadex.ringelves.databinding.ItemMoreSheetBindingImpl;
import com.obsadex.ringelves.databinding.ItemMusicTemplateBindingImpl;
import com.obsadex.ringelves.databinding.ItemQwRecentlyRingBindingImpl;
import com.obsadex.ringelves.databinding.ItemQwVideoDetailsBindingImpl;
import com.obsadex.ringelves.databinding.ItemRankingMusicBindingImpl;
import com.obsadex.ringelves.databinding.ItemRankingTypeBindingImpl;
import com.obsadex.ringelves.databinding.ItemRecentlyRing2BindingImpl;
import com.obsadex.ringelves.databinding.ItemRecentlyRingBindingImpl;
import com.obsadex.ringelves.databinding.ItemRingBellBindingImpl;
import com.obsadex.ringelves.databinding.ItemRingListBindingImpl;
import com.obsadex.ringelves.databinding.ItemRingSearchHomeBindingImpl;
import com.obsadex.ringelves.databinding.ItemRingtoneTypeSelectorBindingImpl;
import com.obsadex.ringelves.databinding.ItemSceneLayoutBindingImpl;
import com.obsadex.ringelves.databinding.ItemSearchDiscoveredBindingImpl;
import com.obsadex.ringelves.databinding.ItemSearchRingBindingImpl;
import com.obsadex.ringelves.databinding.ItemSearchVideoBindingImpl;
import com.obsadex.ringelves.databinding.ItemSetChargeSingBindingImpl;
import com.obsadex.ringelves.databinding.ItemSetTimerBindingImpl;
import com.obsadex.ringelves.databinding.ItemSimpleListTextBindingImpl;
import com.obsadex.ringelves.databinding.ItemSinger2BindingImpl;
import com.obsadex.ringelves.databinding.ItemSingerBindingImpl;
import com.obsadex.ringelves.databinding.ItemSingerLabelBindingImpl;
import com.obsadex.ringelves.databinding.ItemSingerLayoutBindingImpl;
import com.obsadex.ringelves.databinding.ItemSongSheetBindingImpl;
import com.obsadex.ringelves.databinding.ItemTagBindingImpl;
import com.obsadex.ringelves.databinding.ItemThemeBindingImpl;
import com.obsadex.ringelves.databinding.ItemThemeSelectSecondBindingImpl;
import com.obsadex.ringelves.databinding.ItemTopClassifyBindingImpl;
import com.obsadex.ringelves.databinding.ItemTrendDetailBindingImpl;
import com.obsadex.ringelves.databinding.ItemVipBindingImpl;
import com.obsadex.ringelves.databinding.LayoutListEmptyViewBindingImpl;
import com.obsadex.ringelves.databinding.LocalRingtoneEmptyLayoutBindingImpl;
import com.obsadex.ringelves.databinding.MoreBottomSheetDialogBindingImpl;
import com.obsadex.ringelves.databinding.MusicMoreBottomDialogBindingImpl;
import com.obsadex.ringelves.databinding.PlayBottomSheetDialogBindingImpl;
import com.obsadex.ringelves.databinding.PopupwindowEditRingBillBindingImpl;
import com.obsadex.ringelves.databinding.PopupwindowEditRingSheetBindingImpl;
import com.obsadex.ringelves.databinding.PopupwindowRingtoneTypeSelectorBindingImpl;
import com.obsadex.ringelves.databinding.SetIncomeCallVideoBottomSheetDialogBindingImpl;
import com.obsadex.ringelves.databinding.TabHomeTitleBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the data binding library's DataBinderMapper. The class declares no instance fields and
 * every table is static, so any two instances answer every call the same way, and creating one
 * builds no tables of its own.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers start at 1 and run without gaps to 274, in the same order as the lookup
   * entries below. Number 0 is left free because SparseIntArray.get returns 0 for an unknown key,
   * so 0 can stand for a layout with no binding. Value 1 falls in bucket (1 - 1) / 50 = 0, which
   * createActivityBinding handles.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  /**
   * Each constant is used twice: as the value stored against its R.layout id in
   * INTERNAL_LAYOUT_ID_LOOKUP, and as a case label in one create method. Renumbering a constant is
   * only safe if the bucket arithmetic in getDataBinder still lands it in the method that holds
   * its case; otherwise that method's switch misses it and returns null.
   */
  private static final int LAYOUT_ACTIVITYACCOUNTSET = 2;

  /**
   * Value 3 gives (3 - 1) / 50 = 0 under integer division, so like every number from 1 to 50 it is
   * built by createActivityBinding.
   */
  private static final int LAYOUT_ACTIVITYBINDMOBILE = 3;

  private static final int LAYOUT_ACTIVITYCALLPREVIEW = 4;

  private static final int LAYOUT_ACTIVITYCHECKMOBILE = 5;

  private static final int LAYOUT_ACTIVITYCHECKPERMISSION = 6;

  /**
   * activity_classify is 7 and activity_classify_new_detail is 8. Adjacent numbers here only
   * reflect the order of the lookup entries and imply nothing about how the two layouts relate.
   */
  private static final int LAYOUT_ACTIVITYCLASSIFY = 7;

  private static final int LAYOUT_ACTIVITYCLASSIFYNEWDETAIL = 8;

  private static final int LAYOUT_ACTIVITYCONTACTSERVICE = 9;

  private static final int LAYOUT_ACTIVITYCTRING = 10;

  private static final int LAYOUT_ACTIVITYCURRENTRING = 11;

  private static final int LAYOUT_ACTIVITYDISTRICTSCENEDETAILS = 12;

  private static final int LAYOUT_ACTIVITYDOWNLOADRING = 13;

  private static final int LAYOUT_ACTIVITYEDITORSONGSHEET = 14;

  private static final int LAYOUT_ACTIVITYFAVORITE = 15;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 16;

  private static final int LAYOUT_ACTIVITYFINDRANKINGLIST = 17;

  private static final int LAYOUT_ACTIVITYFRAGMENTCONTAINER = 18;

  private static final int LAYOUT_ACTIVITYFREERANKINGLIST = 19;

  private static final int LAYOUT_ACTIVITYFREERINGTONESRANKLIST = 20;

  private static final int LAYOUT_ACTIVITYFREETODAYGASPRICE = 21;

  private static final int LAYOUT_ACTIVITYFRONTSPLASH = 22;

  private static final int LAYOUT_ACTIVITYFTCLASSIFY = 23;

  private static final int LAYOUT_ACTIVITYHOMEBANNER = 24;

  private static final int LAYOUT_ACTIVITYHOMERANKING = 25;

  /**
   * activity_hot is 26 and activity_hot_bell_list is 27, while the import list orders
   * ActivityHotBellListBindingImpl first. The numbering follows the lookup order, not the
   * alphabetical order of the class names, so inserting a layout in the middle shifts every later
   * number by one and can push layouts across a 50-wide bucket boundary.
   */
  private static final int LAYOUT_ACTIVITYHOT = 26;

  private static final int LAYOUT_ACTIVITYHOTBELLLIST = 27;

  private static final int LAYOUT_ACTIVITYHOTSINGER = 28;

  private static final int LAYOUT_ACTIVITYHOTSINGERLIST = 29;

  private static final int LAYOUT_ACTIVITYKNOWLEDGEDETAIL = 30;

  /**
   * Numbers 31, 32 and 33 go to the three activity_loan layouts. All three share bucket 0, so
   * their cases sit next to each other in createActivityBinding.
   */
  private static final int LAYOUT_ACTIVITYLOAN = 31;

  private static final int LAYOUT_ACTIVITYLOANNEW = 32;

  private static final int LAYOUT_ACTIVITYLOANRESULT = 33;

  private static final int LAYOUT_ACTIVITYLOCALITYBILL = 34;

  private static final int LAYOUT_ACTIVITYLOGOFF = 35;

  private static final int LAYOUT_ACTIVITYLOGIN = 36;

  /**
   * Number 37 gives (37 - 1) / 50 = 0, so activity_main is constructed in createActivityBinding
   * like the other activities numbered below 51.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 37;

  private static final int LAYOUT_ACTIVITYMYBILL = 38;

  private static final int LAYOUT_ACTIVITYPERMISSIONGUIDE = 39;

  private static final int LAYOUT_ACTIVITYPERMISSIONGUIDENEW = 40;

  private static final int LAYOUT_ACTIVITYPERSON = 41;

  private static final int LAYOUT_ACTIVITYPLAYLOCALMUSIC = 42;

  private static final int LAYOUT_ACTIVITYPLAYMUSIC = 43;

  private static final int LAYOUT_ACTIVITYQWCLASSIFY = 44;

  private static final int LAYOUT_ACTIVITYQWVIDEODETAILS = 45;

  private static final int LAYOUT_ACTIVITYRANKDETAIL = 46;

  private static final int LAYOUT_ACTIVITYRANKDETAILNEW = 47;

  private static final int LAYOUT_ACTIVITYRANKPREVIEW = 48;

  private static final int LAYOUT_ACTIVITYRANKXREE = 49;

  /**
   * Value 50 is the last number in bucket 0, since (50 - 1) / 50 = 49 / 50 = 0. Its case is
   * therefore the final case in createActivityBinding, and the next constant starts a new method.
   */
  private static final int LAYOUT_ACTIVITYRANKINGLIST = 50;

  /**
   * 51 opens bucket 1, since (51 - 1) / 50 = 1. This layout and the next 49 are built by
   * createActivityDialogBinding, whatever that method's name suggests about their kind.
   */
  private static final int LAYOUT_ACTIVITYRECENTLYRING = 51;

  private static final int LAYOUT_ACTIVITYREDPACKET = 52;

  private static final int LAYOUT_ACTIVITYREDPACKETRULE = 53;

  private static final int LAYOUT_ACTIVITYSCENEDETAILS = 54;

  private static final int LAYOUT_ACTIVITYSEARCH = 55;

  private static final int LAYOUT_ACTIVITYSET = 56;

  private static final int LAYOUT_ACTIVITYSETPASSWORD = 57;

  private static final int LAYOUT_ACTIVITYSETVIDEORINGELVES = 58;

  private static final int LAYOUT_ACTIVITYSETWALLPAGER = 59;

  private static final int LAYOUT_ACTIVITYSINGERDETAILS = 60;

  private static final int LAYOUT_ACTIVITYSINGERWORKS = 61;

  private static final int LAYOUT_ACTIVITYSMSLOGIN = 62;

  private static final int LAYOUT_ACTIVITYSONGLIST = 63;

  private static final int LAYOUT_ACTIVITYSONGSHEET = 64;

  private static final int LAYOUT_ACTIVITYSPLASH = 65;

  private static final int LAYOUT_ACTIVITYSTUB = 66;

  private static final int LAYOUT_ACTIVITYTEENAGE = 67;

  private static final int LAYOUT_ACTIVITYTEENAGEFILM = 68;

  private static final int LAYOUT_ACTIVITYTEENAGELOCKSCREEN = 69;

  private static final int LAYOUT_ACTIVITYTEENAGEPASSWORD = 70;

  private static final int LAYOUT_ACTIVITYTIKTOK = 71;

  private static final int LAYOUT_ACTIVITYTOPRANKINGLIST = 72;

  private static final int LAYOUT_ACTIVITYTRANSLATE = 73;

  private static final int LAYOUT_ACTIVITYUSUALLYRING = 74;

  private static final int LAYOUT_ACTIVITYVIP = 75;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 76;

  /**
   * 77 is the last activity_ number. Banner, common and dialog layouts follow in the same 50-wide
   * bucket, so a bucket can mix layout kinds freely.
   */
  private static final int LAYOUT_ACTIVITYZIPCODE = 77;

  /**
   * 78 is in bucket (78 - 1) / 50 = 1, beside the later activities, because the bucket depends
   * only on the number.
   */
  private static final int LAYOUT_BANNERIMAGENUM = 78;

  private static final int LAYOUT_BANNERIMAGETHEME = 79;

  private static final int LAYOUT_COMMONEMPTYLAYOUT = 80;

  private static final int LAYOUT_DIALOGABOUTUS = 81;

  private static final int LAYOUT_DIALOGAGREEMENTMEMBER = 82;

  private static final int LAYOUT_DIALOGAGREEMENTSTRICTMODE = 83;

  private static final int LAYOUT_DIALOGAVATAR = 84;

  private static final int LAYOUT_DIALOGCOMMONLIST = 85;

  private static final int LAYOUT_DIALOGCOMMONUPDATEINFO = 86;

  private static final int LAYOUT_DIALOGCONTACTUS = 87;

  private static final int LAYOUT_DIALOGCREATERINGBELL = 88;

  private static final int LAYOUT_DIALOGDELETERINGBILL = 89;

  private static final int LAYOUT_DIALOGDELETESEARCHHISTORY = 90;

  private static final int LAYOUT_DIALOGDOWNLOADSUCCESS = 91;

  private static final int LAYOUT_DIALOGFEEDBACKSUCCESS = 92;

  private static final int LAYOUT_DIALOGLOGOFF = 93;

  private static final int LAYOUT_DIALOGLOGOFFNEW = 94;

  private static final int LAYOUT_DIALOGLOGOUT = 95;

  private static final int LAYOUT_DIALOGLOGOUTNEW = 96;

  private static final int LAYOUT_DIALOGMODIFYBIRTHDAY = 97;

  private static final int LAYOUT_DIALOGMODIFYCONSTELLATION = 98;

  private static final int LAYOUT_DIALOGMODIFYGENDERBOTTOM = 99;

  /**
   * 100 closes bucket 1, since (100 - 1) / 50 = 99 / 50 = 1. This dialog is still built in
   * createActivityDialogBinding, while dialog_modify_sex at 101 moves to the next method.
   */
  private static final int LAYOUT_DIALOGMODIFYRINGBILLNAME = 100;

  /**
   * 101 opens bucket 2, since (101 - 1) / 50 = 100 / 50 = 2, which routes it and numbers up to 150
   * to createDialogFragmentBinding.
   */
  private static final int LAYOUT_DIALOGMODIFYSEX = 101;

  private static final int LAYOUT_DIALOGNICKNAME = 102;

  private static final int LAYOUT_DIALOGOPENVIP = 103;

  private static final int LAYOUT_DIALOGPERMISSIONTIPS = 104;

  private static final int LAYOUT_DIALOGREJECTPERMISSIONTIPS = 105;

  private static final int LAYOUT_DIALOGREWARDVIDEOTIP = 106;

  private static final int LAYOUT_DIALOGSEX = 107;

  private static final int LAYOUT_DIALOGSHARE = 108;

  private static final int LAYOUT_DIALOGYINSICONFIRM = 109;

  private static final int LAYOUT_DIALOGYINSINEW = 110;

  private static final int LAYOUT_DIALOGYINSINEWDIFF = 111;

  /**
   * 112 belongs to a flow item layout, yet (112 - 1) / 50 = 2 places it among the dialogs and
   * fragments of createDialogFragmentBinding. Only the number decides the method.
   */
  private static final int LAYOUT_FLOWITEMLAYOUT = 112;

  private static final int LAYOUT_FRAGMENTBOTTOMBAR = 113;

  private static final int LAYOUT_FRAGMENTBOTTOMDIFFBAR = 114;

  private static final int LAYOUT_FRAGMENTCALLVIDEO = 115;

  private static final int LAYOUT_FRAGMENTCALLVIDEOVP = 116;

  private static final int LAYOUT_FRAGMENTCLASSFRT = 117;

  private static final int LAYOUT_FRAGMENTCLASSIFY = 118;

  private static final int LAYOUT_FRAGMENTCLASSIFYNEW = 119;

  private static final int LAYOUT_FRAGMENTCONTACTUS = 120;

  private static final int LAYOUT_FRAGMENTCRBT = 121;

  private static final int LAYOUT_FRAGMENTCSCTRINGTONESHOME = 122;

  private static final int LAYOUT_FRAGMENTCTRING = 123;

  private static final int LAYOUT_FRAGMENTDEMO = 124;

  private static final int LAYOUT_FRAGMENTDIALOGCONTACTPERMISSIONS = 125;

  private static final int LAYOUT_FRAGMENTDIALOGRINGBILL = 126;

  private static final int LAYOUT_FRAGMENTDIALOGRINGLIST = 127;

  private static final int LAYOUT_FRAGMENTDIALOGSETCHARGESING = 128;

  private static final int LAYOUT_FRAGMENTDIALOGSETCHARGESINGSUCCESS = 129;

  private static final int LAYOUT_FRAGMENTDIALOGSETMORE = 130;

  private static final int LAYOUT_FRAGMENTDIALOGSETRING = 131;

  private static final int LAYOUT_FRAGMENTDIALOGSETTIMER = 132;

  private static final int LAYOUT_FRAGMENTDISTRICT = 133;

  private static final int LAYOUT_FRAGMENTDISTRICTSCENE = 134;

  private static final int LAYOUT_FRAGMENTDISTRICTSINGER = 135;

  private static final int LAYOUT_FRAGMENTFAVORITERING = 136;

  private static final int LAYOUT_FRAGMENTFAVORITEVIDEO = 137;

  private static final int LAYOUT_FRAGMENTFEATURERINGTONE = 138;

  private static final int LAYOUT_FRAGMENTFIND = 139;

  private static final int LAYOUT_FRAGMENTFREERINGCALENDAR = 140;

  private static final int LAYOUT_FRAGMENTFREERINGTONESHOME = 141;

  private static final int LAYOUT_FRAGMENTFREERINGTONESMINE = 142;

  private static final int LAYOUT_FRAGMENTFREERINGTONESRANK = 143;

  private static final int LAYOUT_FRAGMENTFREETABRANKING = 144;

  /**
   * fragment_freering_crbt gets 145, between FREETABRANKING at 144 and FTBELLSHEET at 146. The
   * constant name drops the resource name's underscores, so FREERINGCRBT reads close to other
   * FREERING names but belongs to this one layout.
   */
  private static final int LAYOUT_FRAGMENTFREERINGCRBT = 145;

  private static final int LAYOUT_FRAGMENTFTBELLSHEET = 146;

  private static final int LAYOUT_FRAGMENTFTCLASSIFY = 147;

  private static final int LAYOUT_FRAGMENTFTHOME = 148;

  private static final int LAYOUT_FRAGMENTFTTHEME = 149;

  /**
   * 150 gives 149 / 50 = 2, so fragment_home is the last case of createDialogFragmentBinding,
   * while its neighbour fragment_home_banner_detail at 151 moves to the next method.
   */
  private static final int LAYOUT_FRAGMENTHOME = 150;

  /**
   * 151 gives (151 - 1) / 50 = 3, so createFragmentBinding holds this number and every number
   * through 200.
   */
  private static final int LAYOUT_FRAGMENTHOMEBANNERDETAIL = 151;

  private static final int LAYOUT_FRAGMENTHOMECSCYFREERINGTONES = 152;

  private static final int LAYOUT_FRAGMENTHOMECT = 153;

  private static final int LAYOUT_FRAGMENTHOMEDIFF = 154;

  private static final int LAYOUT_FRAGMENTHOMEFREE = 155;

  private static final int LAYOUT_FRAGMENTHOMEFRT = 156;

  private static final int LAYOUT_FRAGMENTHOMEPOPULAR = 157;

  private static final int LAYOUT_FRAGMENTHOMERINGTONEDAQUANFREE = 158;

  private static final int LAYOUT_FRAGMENTHOMEVP = 159;

  private static final int LAYOUT_FRAGMENTHOMEXREE = 160;

  private static final int LAYOUT_FRAGMENTHOTFEATURE = 161;

  private static final int LAYOUT_FRAGMENTKNOWLEDGE = 162;

  private static final int LAYOUT_FRAGMENTLANGUAGE = 163;

  private static final int LAYOUT_FRAGMENTLOANMESHWORKKYES = 164;

  private static final int LAYOUT_FRAGMENTLOCALMUSIC = 165;

  private static final int LAYOUT_FRAGMENTLUCKYWHEEL = 166;

  private static final int LAYOUT_FRAGMENTMINE = 167;

  private static final int LAYOUT_FRAGMENTMUSIC = 168;

  private static final int LAYOUT_FRAGMENTMYRINGTONE = 169;

  private static final int LAYOUT_FRAGMENTMYTOOL = 170;

  private static final int LAYOUT_FRAGMENTNEWKNOWLEDGE = 171;

  private static final int LAYOUT_FRAGMENTNEWLOCALRING = 172;

  private static final int LAYOUT_FRAGMENTNEWMINE = 173;

  private static final int LAYOUT_FRAGMENTQWBELLSHEET = 174;

  private static final int LAYOUT_FRAGMENTQWHOME = 175;

  /**
   * The ranking fragments take 176 to 180 in a row, all inside bucket 3, so every one of them is
   * built in createFragmentBinding.
   */
  private static final int LAYOUT_FRAGMENTRANK = 176;

  private static final int LAYOUT_FRAGMENTRANKLIST = 177;

  private static final int LAYOUT_FRAGMENTRANKING = 178;

  private static final int LAYOUT_FRAGMENTRANKINGFREE = 179;

  private static final int LAYOUT_FRAGMENTRANKINGFREETHEME = 180;

  private static final int LAYOUT_FRAGMENTRECYCLER = 181;

  private static final int LAYOUT_FRAGMENTRINGBILL = 182;

  private static final int LAYOUT_FRAGMENTRINGSEARCHHOME = 183;

  private static final int LAYOUT_FRAGMENTRINGSHEETPOPULAR = 184;

  private static final int LAYOUT_FRAGMENTRINGTONETYPE = 185;

  /**
   * The five search fragments are 186 to 190. Their tags share the start "layout/fragment_search",
   * and only exact string equality in the create method keeps them apart.
   */
  private static final int LAYOUT_FRAGMENTSEARCH = 186;

  private static final int LAYOUT_FRAGMENTSEARCHRECOMMEND = 187;

  private static final int LAYOUT_FRAGMENTSEARCHRESULT = 188;

  private static final int LAYOUT_FRAGMENTSEARCHRING = 189;

  private static final int LAYOUT_FRAGMENTSEARCHVIDEO = 190;

  private static final int LAYOUT_FRAGMENTSETTINGS = 191;

  private static final int LAYOUT_FRAGMENTSHOWRANK = 192;

  private static final int LAYOUT_FRAGMENTSINGER = 193;

  private static final int LAYOUT_FRAGMENTTABTOOLS = 194;

  private static final int LAYOUT_FRAGMENTTABWEATHER = 195;

  private static final int LAYOUT_FRAGMENTTHEME = 196;

  private static final int LAYOUT_FRAGMENTTIKTOK = 197;

  private static final int LAYOUT_FRAGMENTTOPCLASSIFY = 198;

  private static final int LAYOUT_FRAGMENTTOPCSCYFREERINGTONES = 199;

  /**
   * 200 gives 199 / 50 = 3. fragment_trend_detail is the final case of createFragmentBinding,
   * while fragment_trend_list at 201 crosses into the next bucket.
   */
  private static final int LAYOUT_FRAGMENTTRENDDETAIL = 200;

  /**
   * 201 gives 200 / 50 = 4, which routes fragment_trend_list and the item layouts up to 250 to
   * createFragmentItemBinding.
   */
  private static final int LAYOUT_FRAGMENTTRENDLIST = 201;

  private static final int LAYOUT_FRAGMENTVIDEO = 202;

  private static final int LAYOUT_FRAGMENTVIDEORINGTONELIST = 203;

  private static final int LAYOUT_FRAGMENTVIDEORINGTONELISTDETAIL = 204;

  private static final int LAYOUT_FRAGMENTXREERING = 205;

  /**
   * 206 belongs to head_view_home_fragment. The word fragment in the name has no effect on
   * routing: (206 - 1) / 50 = 4 places it in createFragmentItemBinding.
   */
  private static final int LAYOUT_HEADVIEWHOMEFRAGMENT = 206;

  private static final int LAYOUT_HOMETABLAYOUT = 207;

  private static final int LAYOUT_INCLUDESPLASHLAYOUTLOADING = 208;

  private static final int LAYOUT_INCLUDETITLEBAR = 209;

  private static final int LAYOUT_INCLUDETITLEBARWHITE = 210;

  private static final int LAYOUT_ITEMAGREEMENT = 211;

  private static final int LAYOUT_ITEMBELLLIST = 212;

  private static final int LAYOUT_ITEMCALLVIDEO = 213;

  private static final int LAYOUT_ITEMCURRENTRING = 214;

  private static final int LAYOUT_ITEMFAVORITEVIDEO = 215;

  private static final int LAYOUT_ITEMFEATURECLASSIFY = 216;

  private static final int LAYOUT_ITEMFEATURERINGTONE = 217;

  private static final int LAYOUT_ITEMFINDMUSIC = 218;

  private static final int LAYOUT_ITEMFINDRANKING = 219;

  private static final int LAYOUT_ITEMFINDRANKINGLAYOUT = 220;

  private static final int LAYOUT_ITEMFREEHOMEVPLAYOUT = 221;

  private static final int LAYOUT_ITEMFREEHOT = 222;

  private static final int LAYOUT_ITEMFREEHOTTAB = 223;

  private static final int LAYOUT_ITEMHOMEBANNERDETAIL = 224;

  private static final int LAYOUT_ITEMHOMEFRAGMENT = 225;

  private static final int LAYOUT_ITEMHOMEITEMTAGLAYOUT = 226;

  private static final int LAYOUT_ITEMHOMERINGTONETYPE = 227;

  private static final int LAYOUT_ITEMHOMETOPLAYOUT = 228;

  private static final int LAYOUT_ITEMHOMEVPLAYOUT = 229;

  private static final int LAYOUT_ITEMHOTRINGTONE = 230;

  private static final int LAYOUT_ITEMLANGUAGE = 231;

  private static final int LAYOUT_ITEMLOCALLAYOUT = 232;

  private static final int LAYOUT_ITEMLOCALRING = 233;

  /**
   * ITEMMINEVIP is 234 and ITEMVIP is 264, so these two similarly named layouts end up in
   * different create methods, buckets 4 and 5.
   */
  private static final int LAYOUT_ITEMMINEVIP = 234;

  private static final int LAYOUT_ITEMMORESHEET = 235;

  private static final int LAYOUT_ITEMMUSICTEMPLATE = 236;

  private static final int LAYOUT_ITEMQWRECENTLYRING = 237;

  private static final int LAYOUT_ITEMQWVIDEODETAILS = 238;

  private static final int LAYOUT_ITEMRANKINGMUSIC = 239;

  private static final int LAYOUT_ITEMRANKINGTYPE = 240;

  /**
   * item_recently_ring is 241 and item_recently_ring2 is 242. The numbering tracks the lookup
   * order, where item_recently_ring comes first, though the import list puts the Ring2 class
   * before the Ring class.
   */
  private static final int LAYOUT_ITEMRECENTLYRING = 241;

  private static final int LAYOUT_ITEMRECENTLYRING2 = 242;

  private static final int LAYOUT_ITEMRINGBELL = 243;

  private static final int LAYOUT_ITEMRINGLIST = 244;

  private static final int LAYOUT_ITEMRINGSEARCHHOME = 245;

  private static final int LAYOUT_ITEMRINGTONETYPESELECTOR = 246;

  private static final int LAYOUT_ITEMSCENELAYOUT = 247;

  private static final int LAYOUT_ITEMSEARCHDISCOVERED = 248;

  private static final int LAYOUT_ITEMSEARCHRING = 249;

  /**
   * 250 gives 249 / 50 = 4, so item_search_video is the last case of createFragmentItemBinding.
   */
  private static final int LAYOUT_ITEMSEARCHVIDEO = 250;

  /**
   * 251 gives 250 / 50 = 5. From here to 274 every layout is built by createItemBinding.
   */
  private static final int LAYOUT_ITEMSETCHARGESING = 251;

  private static final int LAYOUT_ITEMSETTIMER = 252;

  private static final int LAYOUT_ITEMSIMPLELISTTEXT = 253;

  /**
   * item_singer is 254 and item_singer2 is 255, again in lookup order rather than the order of the
   * imports. Both are in bucket 5.
   */
  private static final int LAYOUT_ITEMSINGER = 254;

  private static final int LAYOUT_ITEMSINGER2 = 255;

  private static final int LAYOUT_ITEMSINGERLABEL = 256;

  private static final int LAYOUT_ITEMSINGERLAYOUT = 257;

  private static final int LAYOUT_ITEMSONGSHEET = 258;

  private static final int LAYOUT_ITEMTAG = 259;

  private static final int LAYOUT_ITEMTHEME = 260;

  private static final int LAYOUT_ITEMTHEMESELECTSECOND = 261;

  private static final int LAYOUT_ITEMTOPCLASSIFY = 262;

  private static final int LAYOUT_ITEMTRENDDETAIL = 263;

  private static final int LAYOUT_ITEMVIP = 264;

  /**
   * 265 belongs to layout_list_empty_view. Its constant repeats LAYOUT because the resource name
   * itself starts with layout_.
   */
  private static final int LAYOUT_LAYOUTLISTEMPTYVIEW = 265;

  private static final int LAYOUT_LOCALRINGTONEEMPTYLAYOUT = 266;

  private static final int LAYOUT_MOREBOTTOMSHEETDIALOG = 267;

  private static final int LAYOUT_MUSICMOREBOTTOMDIALOG = 268;

  private static final int LAYOUT_PLAYBOTTOMSHEETDIALOG = 269;

  private static final int LAYOUT_POPUPWINDOWEDITRINGBILL = 270;

  private static final int LAYOUT_POPUPWINDOWEDITRINGSHEET = 271;

  private static final int LAYOUT_POPUPWINDOWRINGTONETYPESELECTOR = 272;

  private static final int LAYOUT_SETINCOMECALLVIDEOBOTTOMSHEETDIALOG = 273;

  /**
   * 274 is the highest number and also the capacity passed to both lookup tables. (274 - 1) / 50 =
   * 5 makes it the last of the 24 cases in createItemBinding, so numbers 275 to 300 of that bucket
   * stay unused.
   */
  private static final int LAYOUT_TABHOMETITLE = 274;

  /**
   * Keyed by R.layout resource id and valued by the internal numbers above. The initial capacity
   * of 274 equals the number of puts below, so the backing arrays need not grow while the static
   * block runs. SparseIntArray keeps its keys sorted and binary-searches them, so each get in
   * getDataBinder takes about nine comparisons for 274 keys.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(274);

  static {
    // Runs once, when the class is initialized, before any method of the class can read the table.
    // Each put pairs a layout resource with its internal number. A layout left out of this block
    // makes getDataBinder return null for it, because get yields 0 and the internalId > 0 guard
    // fails.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
        // Insertion order does not matter to SparseIntArray, which sorts keys as they are put. The
        // numbers are still listed in ascending order here so each entry lines up with its
        // constant.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_set, LAYOUT_ACTIVITYACCOUNTSET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_mobile, LAYOUT_ACTIVITYBINDMOBILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_call_preview, LAYOUT_ACTIVITYCALLPREVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_check_mobile, LAYOUT_ACTIVITYCHECKMOBILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_check_permission, LAYOUT_ACTIVITYCHECKPERMISSION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_classify, LAYOUT_ACTIVITYCLASSIFY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_classify_new_detail, LAYOUT_ACTIVITYCLASSIFYNEWDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contact_service, LAYOUT_ACTIVITYCONTACTSERVICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ct_ring, LAYOUT_ACTIVITYCTRING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_current_ring, LAYOUT_ACTIVITYCURRENTRING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_district_scene_details, LAYOUT_ACTIVITYDISTRICTSCENEDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_download_ring, LAYOUT_ACTIVITYDOWNLOADRING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_editor_song_sheet, LAYOUT_ACTIVITYEDITORSONGSHEET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_favorite, LAYOUT_ACTIVITYFAVORITE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_find_ranking_list, LAYOUT_ACTIVITYFINDRANKINGLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fragment_container, LAYOUT_ACTIVITYFRAGMENTCONTAINER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_free_ranking_list, LAYOUT_ACTIVITYFREERANKINGLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_free_ringtones_rank_list, LAYOUT_ACTIVITYFREERINGTONESRANKLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_free_today_gas_price, LAYOUT_ACTIVITYFREETODAYGASPRICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_front_splash, LAYOUT_ACTIVITYFRONTSPLASH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ft_classify, LAYOUT_ACTIVITYFTCLASSIFY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home_banner, LAYOUT_ACTIVITYHOMEBANNER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home_ranking, LAYOUT_ACTIVITYHOMERANKING);
        // activity_hot maps to 26. If two puts used the same resource key, SparseIntArray.put
        // would overwrite the first value and the later internal number would win.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hot, LAYOUT_ACTIVITYHOT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hot_bell_list, LAYOUT_ACTIVITYHOTBELLLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hot_singer, LAYOUT_ACTIVITYHOTSINGER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hot_singer_list, LAYOUT_ACTIVITYHOTSINGERLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_knowledge_detail, LAYOUT_ACTIVITYKNOWLEDGEDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_loan, LAYOUT_ACTIVITYLOAN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_loan_new, LAYOUT_ACTIVITYLOANNEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_loan_result, LAYOUT_ACTIVITYLOANRESULT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_locality_bill, LAYOUT_ACTIVITYLOCALITYBILL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_log_off, LAYOUT_ACTIVITYLOGOFF);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
        // The resource id of activity_main maps to 37. getDataBinder then computes 36 / 50 = 0 and
        // calls createActivityBinding.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_bill, LAYOUT_ACTIVITYMYBILL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_permission_guide, LAYOUT_ACTIVITYPERMISSIONGUIDE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_permission_guide_new, LAYOUT_ACTIVITYPERMISSIONGUIDENEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_person, LAYOUT_ACTIVITYPERSON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_play_local_music, LAYOUT_ACTIVITYPLAYLOCALMUSIC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_play_music, LAYOUT_ACTIVITYPLAYMUSIC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_qw_classify, LAYOUT_ACTIVITYQWCLASSIFY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_qw_video_details, LAYOUT_ACTIVITYQWVIDEODETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rank_detail, LAYOUT_ACTIVITYRANKDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rank_detail_new, LAYOUT_ACTIVITYRANKDETAILNEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rank_preview, LAYOUT_ACTIVITYRANKPREVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rank_xree, LAYOUT_ACTIVITYRANKXREE);
        // Entry 50 is the last that routes to createActivityBinding. The next entry, at 51, goes
        // to createActivityDialogBinding.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ranking_list, LAYOUT_ACTIVITYRANKINGLIST);
        // 51 is the first value of bucket 1. The R.layout key on the left side plays no part in
        // the bucket choice, only the internal number does.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recently_ring, LAYOUT_ACTIVITYRECENTLYRING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_red_packet, LAYOUT_ACTIVITYREDPACKET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_red_packet_rule, LAYOUT_ACTIVITYREDPACKETRULE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scene_details, LAYOUT_ACTIVITYSCENEDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set, LAYOUT_ACTIVITYSET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_password, LAYOUT_ACTIVITYSETPASSWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_video_ringelves, LAYOUT_ACTIVITYSETVIDEORINGELVES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_wallpager, LAYOUT_ACTIVITYSETWALLPAGER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_singer_details, LAYOUT_ACTIVITYSINGERDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_singer_works, LAYOUT_ACTIVITYSINGERWORKS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sms_login, LAYOUT_ACTIVITYSMSLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_song_list, LAYOUT_ACTIVITYSONGLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_song_sheet, LAYOUT_ACTIVITYSONGSHEET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_stub, LAYOUT_ACTIVITYSTUB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_teenage, LAYOUT_ACTIVITYTEENAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_teenage_film, LAYOUT_ACTIVITYTEENAGEFILM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_teenage_lock_screen, LAYOUT_ACTIVITYTEENAGELOCKSCREEN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_teenage_password, LAYOUT_ACTIVITYTEENAGEPASSWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tik_tok, LAYOUT_ACTIVITYTIKTOK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_top_ranking_list, LAYOUT_ACTIVITYTOPRANKINGLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_translate, LAYOUT_ACTIVITYTRANSLATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_usually_ring, LAYOUT_ACTIVITYUSUALLYRING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip, LAYOUT_ACTIVITYVIP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_zip_code, LAYOUT_ACTIVITYZIPCODE);
        // banner_image_num maps to 78, which shows that the resource name's prefix does not decide
        // which create method builds the binding.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.banner_image_num, LAYOUT_BANNERIMAGENUM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.banner_image_theme, LAYOUT_BANNERIMAGETHEME);
        // common_empty_layout maps to 80, in bucket 1 alongside the late activity layouts and the
        // first dialogs.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_empty_layout, LAYOUT_COMMONEMPTYLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_about_us, LAYOUT_DIALOGABOUTUS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_agreement_member, LAYOUT_DIALOGAGREEMENTMEMBER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_agreement_strict_mode, LAYOUT_DIALOGAGREEMENTSTRICTMODE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_avatar, LAYOUT_DIALOGAVATAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_common_list, LAYOUT_DIALOGCOMMONLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_common_update_info, LAYOUT_DIALOGCOMMONUPDATEINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_contact_us, LAYOUT_DIALOGCONTACTUS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_create_ring_bell, LAYOUT_DIALOGCREATERINGBELL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_delete_ring_bill, LAYOUT_DIALOGDELETERINGBILL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_delete_search_history, LAYOUT_DIALOGDELETESEARCHHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_download_success, LAYOUT_DIALOGDOWNLOADSUCCESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_feedback_success, LAYOUT_DIALOGFEEDBACKSUCCESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_logoff, LAYOUT_DIALOGLOGOFF);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_logoff_new, LAYOUT_DIALOGLOGOFFNEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_logout, LAYOUT_DIALOGLOGOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_logout_new, LAYOUT_DIALOGLOGOUTNEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_modify_birthday, LAYOUT_DIALOGMODIFYBIRTHDAY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_modify_constellation, LAYOUT_DIALOGMODIFYCONSTELLATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_modify_gender_bottom, LAYOUT_DIALOGMODIFYGENDERBOTTOM);
        // Entry 100 is the last value that routes to createActivityDialogBinding.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_modify_ring_bill_name, LAYOUT_DIALOGMODIFYRINGBILLNAME);
        // Entry 101 is the first value routed to createDialogFragmentBinding.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_modify_sex, LAYOUT_DIALOGMODIFYSEX);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_nickname, LAYOUT_DIALOGNICKNAME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_open_vip, LAYOUT_DIALOGOPENVIP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_permission_tips, LAYOUT_DIALOGPERMISSIONTIPS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_reject_permission_tips, LAYOUT_DIALOGREJECTPERMISSIONTIPS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_reward_video_tip, LAYOUT_DIALOGREWARDVIDEOTIP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sex, LAYOUT_DIALOGSEX);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_share, LAYOUT_DIALOGSHARE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_yinsi_confirm, LAYOUT_DIALOGYINSICONFIRM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_yinsi_new, LAYOUT_DIALOGYINSINEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_yinsi_new_diff, LAYOUT_DIALOGYINSINEWDIFF);
        // flow_item_layout maps to 112, so it is built among the fragment layouts of bucket 2.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.flow_item_layout, LAYOUT_FLOWITEMLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bottom_bar, LAYOUT_FRAGMENTBOTTOMBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bottom_diff_bar, LAYOUT_FRAGMENTBOTTOMDIFFBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_call_video, LAYOUT_FRAGMENTCALLVIDEO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_call_video_vp, LAYOUT_FRAGMENTCALLVIDEOVP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_class_frt, LAYOUT_FRAGMENTCLASSFRT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_classify, LAYOUT_FRAGMENTCLASSIFY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_classify_new, LAYOUT_FRAGMENTCLASSIFYNEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contact_us, LAYOUT_FRAGMENTCONTACTUS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_crbt, LAYOUT_FRAGMENTCRBT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_csct_ringtones_home, LAYOUT_FRAGMENTCSCTRINGTONESHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ct_ring, LAYOUT_FRAGMENTCTRING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_demo, LAYOUT_FRAGMENTDEMO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_contact_permissions, LAYOUT_FRAGMENTDIALOGCONTACTPERMISSIONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_ring_bill, LAYOUT_FRAGMENTDIALOGRINGBILL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_ring_list, LAYOUT_FRAGMENTDIALOGRINGLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_set_charge_sing, LAYOUT_FRAGMENTDIALOGSETCHARGESING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_set_charge_sing_success, LAYOUT_FRAGMENTDIALOGSETCHARGESINGSUCCESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_set_more, LAYOUT_FRAGMENTDIALOGSETMORE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_set_ring, LAYOUT_FRAGMENTDIALOGSETRING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_set_timer, LAYOUT_FRAGMENTDIALOGSETTIMER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_district, LAYOUT_FRAGMENTDISTRICT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_district_scene, LAYOUT_FRAGMENTDISTRICTSCENE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_district_singer, LAYOUT_FRAGMENTDISTRICTSINGER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_favorite_ring, LAYOUT_FRAGMENTFAVORITERING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_favorite_video, LAYOUT_FRAGMENTFAVORITEVIDEO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feature_ringtone, LAYOUT_FRAGMENTFEATURERINGTONE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_find, LAYOUT_FRAGMENTFIND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_free_ring_calendar, LAYOUT_FRAGMENTFREERINGCALENDAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_free_ringtones_home, LAYOUT_FRAGMENTFREERINGTONESHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_free_ringtones_mine, LAYOUT_FRAGMENTFREERINGTONESMINE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_free_ringtones_rank, LAYOUT_FRAGMENTFREERINGTONESRANK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_free_tab_ranking, LAYOUT_FRAGMENTFREETABRANKING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_freering_crbt, LAYOUT_FRAGMENTFREERINGCRBT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ft_bell_sheet, LAYOUT_FRAGMENTFTBELLSHEET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ft_classify, LAYOUT_FRAGMENTFTCLASSIFY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ft_home, LAYOUT_FRAGMENTFTHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ft_theme, LAYOUT_FRAGMENTFTTHEME);
        // fragment_home maps to 150, which is the closing entry of bucket 2.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
        // fragment_home_banner_detail maps to 151 and so begins the entries handled by
        // createFragmentBinding.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_banner_detail, LAYOUT_FRAGMENTHOMEBANNERDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_cscy_free_ringtones, LAYOUT_FRAGMENTHOMECSCYFREERINGTONES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_ct, LAYOUT_FRAGMENTHOMECT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_diff, LAYOUT_FRAGMENTHOMEDIFF);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_free, LAYOUT_FRAGMENTHOMEFREE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_frt, LAYOUT_FRAGMENTHOMEFRT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_popular, LAYOUT_FRAGMENTHOMEPOPULAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_ringtone_daquan_free, LAYOUT_FRAGMENTHOMERINGTONEDAQUANFREE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_vp, LAYOUT_FRAGMENTHOMEVP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_xree, LAYOUT_FRAGMENTHOMEXREE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hot_feature, LAYOUT_FRAGMENTHOTFEATURE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_knowledge, LAYOUT_FRAGMENTKNOWLEDGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_language, LAYOUT_FRAGMENTLANGUAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_loan_meshworkkyes, LAYOUT_FRAGMENTLOANMESHWORKKYES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_local_music, LAYOUT_FRAGMENTLOCALMUSIC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lucky_wheel, LAYOUT_FRAGMENTLUCKYWHEEL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_music, LAYOUT_FRAGMENTMUSIC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_ringtone, LAYOUT_FRAGMENTMYRINGTONE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_tool, LAYOUT_FRAGMENTMYTOOL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_knowledge, LAYOUT_FRAGMENTNEWKNOWLEDGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_local_ring, LAYOUT_FRAGMENTNEWLOCALRING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_mine, LAYOUT_FRAGMENTNEWMINE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_qw_bell_sheet, LAYOUT_FRAGMENTQWBELLSHEET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_qw_home, LAYOUT_FRAGMENTQWHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rank, LAYOUT_FRAGMENTRANK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rank_list, LAYOUT_FRAGMENTRANKLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ranking, LAYOUT_FRAGMENTRANKING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ranking_free, LAYOUT_FRAGMENTRANKINGFREE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ranking_free_theme, LAYOUT_FRAGMENTRANKINGFREETHEME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recycler, LAYOUT_FRAGMENTRECYCLER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ring_bill, LAYOUT_FRAGMENTRINGBILL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ring_search_home, LAYOUT_FRAGMENTRINGSEARCHHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ring_sheet_popular, LAYOUT_FRAGMENTRINGSHEETPOPULAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ringtone_type, LAYOUT_FRAGMENTRINGTONETYPE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_recommend, LAYOUT_FRAGMENTSEARCHRECOMMEND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_result, LAYOUT_FRAGMENTSEARCHRESULT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_ring, LAYOUT_FRAGMENTSEARCHRING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_video, LAYOUT_FRAGMENTSEARCHVIDEO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_show_rank, LAYOUT_FRAGMENTSHOWRANK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_singer, LAYOUT_FRAGMENTSINGER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab_tools, LAYOUT_FRAGMENTTABTOOLS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab_weather, LAYOUT_FRAGMENTTABWEATHER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_theme, LAYOUT_FRAGMENTTHEME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tiktok, LAYOUT_FRAGMENTTIKTOK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_top_classify, LAYOUT_FRAGMENTTOPCLASSIFY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_top_cscy_free_ringtones, LAYOUT_FRAGMENTTOPCSCYFREERINGTONES);
        // Entry 200, the last for createFragmentBinding.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_trend_detail, LAYOUT_FRAGMENTTRENDDETAIL);
        // Entry 201 moves fragment_trend_list into createFragmentItemBinding, away from
        // fragment_trend_detail in the entry above.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_trend_list, LAYOUT_FRAGMENTTRENDLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video, LAYOUT_FRAGMENTVIDEO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_ringtone_list, LAYOUT_FRAGMENTVIDEORINGTONELIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_ringtone_list_detail, LAYOUT_FRAGMENTVIDEORINGTONELISTDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_xree_ring, LAYOUT_FRAGMENTXREERING);
        // head_view_home_fragment maps to 206, bucket (206 - 1) / 50 = 4.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.head_view_home_fragment, LAYOUT_HEADVIEWHOMEFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_tab_layout, LAYOUT_HOMETABLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_splash_layout_loading, LAYOUT_INCLUDESPLASHLAYOUTLOADING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_title_bar, LAYOUT_INCLUDETITLEBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_title_bar_white, LAYOUT_INCLUDETITLEBARWHITE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_agreement, LAYOUT_ITEMAGREEMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bell_list, LAYOUT_ITEMBELLLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_call_video, LAYOUT_ITEMCALLVIDEO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_current_ring, LAYOUT_ITEMCURRENTRING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_favorite_video, LAYOUT_ITEMFAVORITEVIDEO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feature_classify, LAYOUT_ITEMFEATURECLASSIFY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feature_ringtone, LAYOUT_ITEMFEATURERINGTONE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_find_music, LAYOUT_ITEMFINDMUSIC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_find_ranking, LAYOUT_ITEMFINDRANKING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_find_ranking_layout, LAYOUT_ITEMFINDRANKINGLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_free_home_vp_layout, LAYOUT_ITEMFREEHOMEVPLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_free_hot, LAYOUT_ITEMFREEHOT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_free_hot_tab, LAYOUT_ITEMFREEHOTTAB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_banner_detail, LAYOUT_ITEMHOMEBANNERDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_fragment, LAYOUT_ITEMHOMEFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_item_tag_layout, LAYOUT_ITEMHOMEITEMTAGLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_ringtone_type, LAYOUT_ITEMHOMERINGTONETYPE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_top_layout, LAYOUT_ITEMHOMETOPLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_vp_layout, LAYOUT_ITEMHOMEVPLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hot_ringtone, LAYOUT_ITEMHOTRINGTONE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_language, LAYOUT_ITEMLANGUAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_local_layout, LAYOUT_ITEMLOCALLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_local_ring, LAYOUT_ITEMLOCALRING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mine_vip, LAYOUT_ITEMMINEVIP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_more_sheet, LAYOUT_ITEMMORESHEET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_music_template, LAYOUT_ITEMMUSICTEMPLATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_qw_recently_ring, LAYOUT_ITEMQWRECENTLYRING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_qw_video_details, LAYOUT_ITEMQWVIDEODETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ranking_music, LAYOUT_ITEMRANKINGMUSIC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ranking_type, LAYOUT_ITEMRANKINGTYPE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recently_ring, LAYOUT_ITEMRECENTLYRING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recently_ring2, LAYOUT_ITEMRECENTLYRING2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ring_bell, LAYOUT_ITEMRINGBELL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ring_list, LAYOUT_ITEMRINGLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ring_search_home, LAYOUT_ITEMRINGSEARCHHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ringtone_type_selector, LAYOUT_ITEMRINGTONETYPESELECTOR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_scene_layout, LAYOUT_ITEMSCENELAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_discovered, LAYOUT_ITEMSEARCHDISCOVERED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_ring, LAYOUT_ITEMSEARCHRING);
        // Entry 250 ends bucket 4.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_video, LAYOUT_ITEMSEARCHVIDEO);
        // Entry 251 starts the last bucket, which holds 24 entries.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_set_charge_sing, LAYOUT_ITEMSETCHARGESING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_set_timer, LAYOUT_ITEMSETTIMER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_simple_list_text, LAYOUT_ITEMSIMPLELISTTEXT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_singer, LAYOUT_ITEMSINGER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_singer2, LAYOUT_ITEMSINGER2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_singer_label, LAYOUT_ITEMSINGERLABEL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_singer_layout, LAYOUT_ITEMSINGERLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_song_sheet, LAYOUT_ITEMSONGSHEET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tag, LAYOUT_ITEMTAG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_theme, LAYOUT_ITEMTHEME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_theme_select_second, LAYOUT_ITEMTHEMESELECTSECOND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_top_classify, LAYOUT_ITEMTOPCLASSIFY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_trend_detail, LAYOUT_ITEMTRENDDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vip, LAYOUT_ITEMVIP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_list_empty_view, LAYOUT_LAYOUTLISTEMPTYVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.local_ringtone_empty_layout, LAYOUT_LOCALRINGTONEEMPTYLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.more_bottom_sheet_dialog, LAYOUT_MOREBOTTOMSHEETDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.music_more_bottom_dialog, LAYOUT_MUSICMOREBOTTOMDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.play_bottom_sheet_dialog, LAYOUT_PLAYBOTTOMSHEETDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popupwindow_edit_ring_bill, LAYOUT_POPUPWINDOWEDITRINGBILL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popupwindow_edit_ring_sheet, LAYOUT_POPUPWINDOWEDITRINGSHEET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popupwindow_ringtone_type_selector, LAYOUT_POPUPWINDOWRINGTONETYPESELECTOR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.set_income_call_video_bottom_sheet_dialog, LAYOUT_SETINCOMECALLVIDEOBOTTOMSHEETDIALOG);
        // The final entry, 274. After this block runs the table holds 274 keys, matching the
        // capacity given in the constructor above.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tab_home_title, LAYOUT_TABHOMETITLE);
  }

  /**
   * Builds the binding for internal numbers 1 to 50. The switch has a case for each of these 50
   * numbers, so a call from getDataBinder always matches one. Each case returns a new binding only
   * when the view's tag equals that layout's exact tag string, and throws IllegalArgumentException
   * otherwise, so a view inflated from another layout is rejected instead of being wrapped in the
   * wrong class.
   */
  private final ViewDataBinding createActivityBinding(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // The switch is on the dense internal number, not on the resource id, so the case labels are
    // small consecutive compile-time constants.
    switch(internalId) {
      // Internal number 1, bucket (1 - 1) / 50 = 0. The braces give each case its own scope, and
      // every case ends in return or throw, so no case falls through into the next one.
      case  LAYOUT_ACTIVITYABOUT: {
        // The string literal is the receiver of equals, so a null tag or a tag of another type
        // gives false rather than a NullPointerException, and control reaches the throw below.
        if ("layout/activity_about_0".equals(tag)) {
          // The component and root view are passed to the constructor exactly as received; this
          // method checks neither of them.
          return new ActivityAboutBindingImpl(component, view);
        }
        // The message names the layout and appends the received tag by string concatenation. A
        // null tag prints as "null", and any other object prints through its toString.
        throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYACCOUNTSET: {
        // A view tagged for another activity, for example "layout/activity_about_0", fails this
        // test and throws. The comparison is exact equality, not a prefix or pattern match.
        if ("layout/activity_account_set_0".equals(tag)) {
          return new ActivityAccountSetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_account_set is invalid. Received: " + tag);
      }
      // Number 3 in bucket 0. Every case in this method has the same shape: compare the tag,
      // construct on a match, throw on a mismatch.
      case  LAYOUT_ACTIVITYBINDMOBILE: {
        if ("layout/activity_bind_mobile_0".equals(tag)) {
          return new ActivityBindMobileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bind_mobile is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCALLPREVIEW: {
        if ("layout/activity_call_preview_0".equals(tag)) {
          return new ActivityCallPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_call_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHECKMOBILE: {
        // activity_check_mobile and activity_check_permission tags share the
        // "layout/activity_check_" start; only a full-string match selects one of them.
        if ("layout/activity_check_mobile_0".equals(tag)) {
          return new ActivityCheckMobileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_check_mobile is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHECKPERMISSION: {
        if ("layout/activity_check_permission_0".equals(tag)) {
          return new ActivityCheckPermissionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_check_permission is invalid. Received: " + tag);
      }
      // activity_classify, number 7. Its tag "layout/activity_classify_0" is not a prefix of the
      // classify_new_detail tag in the next case, because the "_0" ending differs at the point
      // where the names part.
      case  LAYOUT_ACTIVITYCLASSIFY: {
        if ("layout/activity_classify_0".equals(tag)) {
          return new ActivityClassifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_classify is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCLASSIFYNEWDETAIL: {
        // Only the exact string "layout/activity_classify_new_detail_0" passes. A root tagged
        // "layout/activity_classify_0" reaching this case would throw, even though that tag is
        // valid for case 7.
        if ("layout/activity_classify_new_detail_0".equals(tag)) {
          return new ActivityClassifyNewDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_classify_new_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONTACTSERVICE: {
        if ("layout/activity_contact_service_0".equals(tag)) {
          return new ActivityContactServiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_contact_service is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCTRING: {
        if ("layout/activity_ct_ring_0".equals(tag)) {
          return new ActivityCtRingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ct_ring is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCURRENTRING: {
        if ("layout/activity_current_ring_0".equals(tag)) {
          return new ActivityCurrentRingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_current_ring is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDISTRICTSCENEDETAILS: {
        if ("layout/activity_district_scene_details_0".equals(tag)) {
          return new ActivityDistrictSceneDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_district_scene_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDOWNLOADRING: {
        if ("layout/activity_download_ring_0".equals(tag)) {
          return new ActivityDownloadRingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_download_ring is invalid. Received: " + tag);
      }
      // Number 14, (14 - 1) / 50 = 0. The binding class name is derived from the resource name
      // activity_editor_song_sheet.
      case  LAYOUT_ACTIVITYEDITORSONGSHEET: {
        if ("layout/activity_editor_song_sheet_0".equals(tag)) {
          return new ActivityEditorSongSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_editor_song_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFAVORITE: {
        if ("layout/activity_favorite_0".equals(tag)) {
          return new ActivityFavoriteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_favorite is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFEEDBACK: {
        if ("layout/activity_feedback_0".equals(tag)) {
          return new ActivityFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFINDRANKINGLIST: {
        if ("layout/activity_find_ranking_list_0".equals(tag)) {
          return new ActivityFindRankingListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_find_ranking_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFRAGMENTCONTAINER: {
        if ("layout/activity_fragment_container_0".equals(tag)) {
          return new ActivityFragmentContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_fragment_container is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFREERANKINGLIST: {
        if ("layout/activity_free_ranking_list_0".equals(tag)) {
          return new ActivityFreeRankingListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_free_ranking_list is invalid. Received: " + tag);
      }
      // activity_free_ranking_list (19) and activity_free_ringtones_rank_list (20) have similar
      // names but different tag strings and binding classes.
      case  LAYOUT_ACTIVITYFREERINGTONESRANKLIST: {
        if ("layout/activity_free_ringtones_rank_list_0".equals(tag)) {
          return new ActivityFreeRingtonesRankListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_free_ringtones_rank_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFREETODAYGASPRICE: {
        if ("layout/activity_free_today_gas_price_0".equals(tag)) {
          return new ActivityFreeTodayGasPriceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_free_today_gas_price is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFRONTSPLASH: {
        if ("layout/activity_front_splash_0".equals(tag)) {
          return new ActivityFrontSplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_front_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFTCLASSIFY: {
        if ("layout/activity_ft_classify_0".equals(tag)) {
          return new ActivityFtClassifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ft_classify is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHOMEBANNER: {
        if ("layout/activity_home_banner_0".equals(tag)) {
          return new ActivityHomeBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_home_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHOMERANKING: {
        if ("layout/activity_home_ranking_0".equals(tag)) {
          return new ActivityHomeRankingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_home_ranking is invalid. Received: " + tag);
      }
      // activity_hot, number 26. Its tag "layout/activity_hot_0" differs from the hot_bell_list
      // and hot_singer tags after "activity_hot", and exact equals keeps all three apart.
      case  LAYOUT_ACTIVITYHOT: {
        if ("layout/activity_hot_0".equals(tag)) {
          return new ActivityHotBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hot is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHOTBELLLIST: {
        if ("layout/activity_hot_bell_list_0".equals(tag)) {
          return new ActivityHotBellListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hot_bell_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHOTSINGER: {
        // A root tagged "layout/activity_hot_singer_list_0" would fail here; that tag belongs to
        // case 29 further on.
        if ("layout/activity_hot_singer_0".equals(tag)) {
          return new ActivityHotSingerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hot_singer is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHOTSINGERLIST: {
        if ("layout/activity_hot_singer_list_0".equals(tag)) {
          return new ActivityHotSingerListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hot_singer_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYKNOWLEDGEDETAIL: {
        if ("layout/activity_knowledge_detail_0".equals(tag)) {
          return new ActivityKnowledgeDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_knowledge_detail is invalid. Received: " + tag);
      }
      // activity_loan, number 31. Three related layouts, 31 to 33, follow one another, and each
      // checks only its own tag.
      case  LAYOUT_ACTIVITYLOAN: {
        if ("layout/activity_loan_0".equals(tag)) {
          return new ActivityLoanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_loan is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOANNEW: {
        // The "_new" variant, number 32, accepts only "layout/activity_loan_new_0"; the plain loan
        // tag throws here.
        if ("layout/activity_loan_new_0".equals(tag)) {
          return new ActivityLoanNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_loan_new is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOANRESULT: {
        if ("layout/activity_loan_result_0".equals(tag)) {
          return new ActivityLoanResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_loan_result is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOCALITYBILL: {
        if ("layout/activity_locality_bill_0".equals(tag)) {
          return new ActivityLocalityBillBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_locality_bill is invalid. Received: " + tag);
      }
      // The constant drops the underscores, so activity_log_off becomes LOGOFF, while the tag and
      // the exception text keep the resource name activity_log_off.
      case  LAYOUT_ACTIVITYLOGOFF: {
        if ("layout/activity_log_off_0".equals(tag)) {
          return new ActivityLogOffBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_log_off is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      // activity_main is number 37: (37 - 1) / 50 = 0 sends it here, and a root tag of
      // "layout/activity_main_0" returns ActivityMainBindingImpl.
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYBILL: {
        if ("layout/activity_my_bill_0".equals(tag)) {
          return new ActivityMyBillBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_bill is invalid. Received: " + tag);
      }
      // activity_permission_guide at 39 and its "_new" variant at 40 are separate cases with
      // separate binding classes; neither accepts the other's tag.
      case  LAYOUT_ACTIVITYPERMISSIONGUIDE: {
        if ("layout/activity_permission_guide_0".equals(tag)) {
          return new ActivityPermissionGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_permission_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPERMISSIONGUIDENEW: {
        if ("layout/activity_permission_guide_new_0".equals(tag)) {
          return new ActivityPermissionGuideNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_permission_guide_new is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPERSON: {
        if ("layout/activity_person_0".equals(tag)) {
          return new ActivityPersonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_person is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPLAYLOCALMUSIC: {
        if ("layout/activity_play_local_music_0".equals(tag)) {
          return new ActivityPlayLocalMusicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_play_local_music is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPLAYMUSIC: {
        if ("layout/activity_play_music_0".equals(tag)) {
          return new ActivityPlayMusicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_play_music is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYQWCLASSIFY: {
        if ("layout/activity_qw_classify_0".equals(tag)) {
          return new ActivityQwClassifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_qw_classify is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYQWVIDEODETAILS: {
        if ("layout/activity_qw_video_details_0".equals(tag)) {
          return new ActivityQwVideoDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_qw_video_details is invalid. Received: " + tag);
      }
      // activity_rank_detail at 46 and activity_rank_detail_new at 47 follow the same pattern of a
      // base layout plus a "_new" layout.
      case  LAYOUT_ACTIVITYRANKDETAIL: {
        if ("layout/activity_rank_detail_0".equals(tag)) {
          return new ActivityRankDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_rank_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRANKDETAILNEW: {
        if ("layout/activity_rank_detail_new_0".equals(tag)) {
          return new ActivityRankDetailNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_rank_detail_new is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRANKPREVIEW: {
        if ("layout/activity_rank_preview_0".equals(tag)) {
          return new ActivityRankPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_rank_preview is invalid. Received: " + tag);
      }
      // Number 49. The constant name drops underscores, so activity_rank_xree appears as RANKXREE.
      case  LAYOUT_ACTIVITYRANKXREE: {
        if ("layout/activity_rank_xree_0".equals(tag)) {
          return new ActivityRankXreeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_rank_xree is invalid. Received: " + tag);
      }
      // Number 50, the highest this method handles. The next number, 51, belongs to
      // createActivityDialogBinding.
      case  LAYOUT_ACTIVITYRANKINGLIST: {
        if ("layout/activity_ranking_list_0".equals(tag)) {
          return new ActivityRankingListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ranking_list is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId matches none of the 50 cases. getDataBinder passes only numbers
    // 1 to 50 to this method, so from that caller this return is not reached.
    return null;
  }

  /**
   * Builds the binding for internal numbers 51 to 100. Despite the method's name the range holds
   * late activities, banners, an empty layout and dialogs; membership depends only on the number.
   * As in the other create methods, a tag mismatch throws and a match returns a new binding.
   */
  private final ViewDataBinding createActivityDialogBinding(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Number 51, since (51 - 1) / 50 = 1. It is the first case of this method.
      case  LAYOUT_ACTIVITYRECENTLYRING: {
        if ("layout/activity_recently_ring_0".equals(tag)) {
          return new ActivityRecentlyRingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_recently_ring is invalid. Received: " + tag);
      }
      // activity_red_packet (52) and activity_red_packet_rule (53) are separate cases, and exact
      // tag equality stops a rule-layout root from building the packet binding.
      case  LAYOUT_ACTIVITYREDPACKET: {
        if ("layout/activity_red_packet_0".equals(tag)) {
          return new ActivityRedPacketBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_red_packet is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREDPACKETRULE: {
        if ("layout/activity_red_packet_rule_0".equals(tag)) {
          return new ActivityRedPacketRuleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_red_packet_rule is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSCENEDETAILS: {
        if ("layout/activity_scene_details_0".equals(tag)) {
          return new ActivitySceneDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_scene_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCH: {
        if ("layout/activity_search_0".equals(tag)) {
          return new ActivitySearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
      }
      // activity_set, number 56. Its tag "layout/activity_set_0" is shorter than the set_password,
      // set_video_ringelves and set_wallpager tags; since equals compares whole strings, none of
      // those matches here.
      case  LAYOUT_ACTIVITYSET: {
        if ("layout/activity_set_0".equals(tag)) {
          return new ActivitySetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_set is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETPASSWORD: {
        // Number 57. Only a root tagged for activity_set_password passes; the plain activity_set
        // tag throws here.
        if ("layout/activity_set_password_0".equals(tag)) {
          return new ActivitySetPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_set_password is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETVIDEORINGELVES: {
        // The resource name activity_set_video_ringelves is kept as written in the tag, the class
        // name and the exception text.
        if ("layout/activity_set_video_ringelves_0".equals(tag)) {
          return new ActivitySetVideoRingelvesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_set_video_ringelves is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETWALLPAGER: {
        if ("layout/activity_set_wallpager_0".equals(tag)) {
          return new ActivitySetWallpagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_set_wallpager is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSINGERDETAILS: {
        if ("layout/activity_singer_details_0".equals(tag)) {
          return new ActivitySingerDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_singer_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSINGERWORKS: {
        if ("layout/activity_singer_works_0".equals(tag)) {
          return new ActivitySingerWorksBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_singer_works is invalid. Received: " + tag);
      }
      // Number 62. The sms_login and login layouts have separate cases, the plain login being
      // number 36 in createActivityBinding.
      case  LAYOUT_ACTIVITYSMSLOGIN: {
        if ("layout/activity_sms_login_0".equals(tag)) {
          return new ActivitySmsLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sms_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSONGLIST: {
        if ("layout/activity_song_list_0".equals(tag)) {
          return new ActivitySongListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_song_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSONGSHEET: {
        if ("layout/activity_song_sheet_0".equals(tag)) {
          return new ActivitySongSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_song_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      // Number 66, activity_stub. Its case is built like every other case here.
      case  LAYOUT_ACTIVITYSTUB: {
        if ("layout/activity_stub_0".equals(tag)) {
          return new ActivityStubBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_stub is invalid. Received: " + tag);
      }
      // The four teenage activities, 67 to 70, sit in one block of consecutive cases, each with
      // its own tag check.
      case  LAYOUT_ACTIVITYTEENAGE: {
        if ("layout/activity_teenage_0".equals(tag)) {
          return new ActivityTeenageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_teenage is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTEENAGEFILM: {
        if ("layout/activity_teenage_film_0".equals(tag)) {
          return new ActivityTeenageFilmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_teenage_film is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTEENAGELOCKSCREEN: {
        if ("layout/activity_teenage_lock_screen_0".equals(tag)) {
          return new ActivityTeenageLockScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_teenage_lock_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTEENAGEPASSWORD: {
        if ("layout/activity_teenage_password_0".equals(tag)) {
          return new ActivityTeenagePasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_teenage_password is invalid. Received: " + tag);
      }
      // activity_tik_tok, number 71. The tag keeps the underscore between tik and tok, unlike the
      // fragment_tiktok tag in createFragmentBinding, so the two tags never match each other.
      case  LAYOUT_ACTIVITYTIKTOK: {
        if ("layout/activity_tik_tok_0".equals(tag)) {
          return new ActivityTikTokBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_tik_tok is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTOPRANKINGLIST: {
        if ("layout/activity_top_ranking_list_0".equals(tag)) {
          return new ActivityTopRankingListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_top_ranking_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTRANSLATE: {
        if ("layout/activity_translate_0".equals(tag)) {
          return new ActivityTranslateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_translate is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSUALLYRING: {
        if ("layout/activity_usually_ring_0".equals(tag)) {
          return new ActivityUsuallyRingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_usually_ring is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIP: {
        if ("layout/activity_vip_0".equals(tag)) {
          return new ActivityVipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vip is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEBVIEW: {
        if ("layout/activity_webview_0".equals(tag)) {
          return new ActivityWebviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
      }
      // Number 77, the last activity layout in the table.
      case  LAYOUT_ACTIVITYZIPCODE: {
        if ("layout/activity_zip_code_0".equals(tag)) {
          return new ActivityZipCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_zip_code is invalid. Received: " + tag);
      }
      // banner_image_num, number 78, is the first case in this method whose resource name does not
      // start with activity_.
      case  LAYOUT_BANNERIMAGENUM: {
        if ("layout/banner_image_num_0".equals(tag)) {
          return new BannerImageNumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for banner_image_num is invalid. Received: " + tag);
      }
      case  LAYOUT_BANNERIMAGETHEME: {
        if ("layout/banner_image_theme_0".equals(tag)) {
          return new BannerImageThemeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for banner_image_theme is invalid. Received: " + tag);
      }
      // common_empty_layout, number 80. A root with this tag is bound like any activity layout;
      // the method does not distinguish layout kinds.
      case  LAYOUT_COMMONEMPTYLAYOUT: {
        if ("layout/common_empty_layout_0".equals(tag)) {
          return new CommonEmptyLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_empty_layout is invalid. Received: " + tag);
      }
      // Number 81 starts the run of dialog_ layouts that continues to 100 here and goes on past
      // 101 in createDialogFragmentBinding.
      case  LAYOUT_DIALOGABOUTUS: {
        if ("layout/dialog_about_us_0".equals(tag)) {
          return new DialogAboutUsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_about_us is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGAGREEMENTMEMBER: {
        if ("layout/dialog_agreement_member_0".equals(tag)) {
          return new DialogAgreementMemberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_agreement_member is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGAGREEMENTSTRICTMODE: {
        if ("layout/dialog_agreement_strict_mode_0".equals(tag)) {
          return new DialogAgreementStrictModeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_agreement_strict_mode is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGAVATAR: {
        if ("layout/dialog_avatar_0".equals(tag)) {
          return new DialogAvatarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_avatar is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCOMMONLIST: {
        if ("layout/dialog_common_list_0".equals(tag)) {
          return new DialogCommonListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_common_list is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCOMMONUPDATEINFO: {
        if ("layout/dialog_common_update_info_0".equals(tag)) {
          return new DialogCommonUpdateInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_common_update_info is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCONTACTUS: {
        if ("layout/dialog_contact_us_0".equals(tag)) {
          return new DialogContactUsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_contact_us is invalid. Received: " + tag);
      }
      // dialog_create_ring_bell (88) and dialog_delete_ring_bill (89) differ in both verb and
      // noun, and their tags and binding classes are separate.
      case  LAYOUT_DIALOGCREATERINGBELL: {
        if ("layout/dialog_create_ring_bell_0".equals(tag)) {
          return new DialogCreateRingBellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_create_ring_bell is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDELETERINGBILL: {
        if ("layout/dialog_delete_ring_bill_0".equals(tag)) {
          return new DialogDeleteRingBillBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_delete_ring_bill is invalid. Received: " + tag);
      }
      // Number 90. The tag must be "layout/dialog_delete_search_history_0" in full; a root tagged
      // for dialog_delete_ring_bill would throw here.
      case  LAYOUT_DIALOGDELETESEARCHHISTORY: {
        if ("layout/dialog_delete_search_history_0".equals(tag)) {
          return new DialogDeleteSearchHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_delete_search_history is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDOWNLOADSUCCESS: {
        if ("layout/dialog_download_success_0".equals(tag)) {
          return new DialogDownloadSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_download_success is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFEEDBACKSUCCESS: {
        if ("layout/dialog_feedback_success_0".equals(tag)) {
          return new DialogFeedbackSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_feedback_success is invalid. Received: " + tag);
      }
      // dialog_logoff is 93 and dialog_logoff_new is 94, each with its own binding class.
      case  LAYOUT_DIALOGLOGOFF: {
        if ("layout/dialog_logoff_0".equals(tag)) {
          return new DialogLogoffBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_logoff is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLOGOFFNEW: {
        if ("layout/dialog_logoff_new_0".equals(tag)) {
          return new DialogLogoffNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_logoff_new is invalid. Received: " + tag);
      }
      // dialog_logout (95) and dialog_logout_new (96) mirror the logoff pair above, with four
      // cases, four tags and four binding classes.
      case  LAYOUT_DIALOGLOGOUT: {
        if ("layout/dialog_logout_0".equals(tag)) {
          return new DialogLogoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_logout is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLOGOUTNEW: {
        if ("layout/dialog_logout_new_0".equals(tag)) {
          return new DialogLogoutNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_logout_new is invalid. Received: " + tag);
      }
      // The modify dialogs start at 97. The fourth of them, modify_ring_bill_name at 100, ends
      // this method, and dialog_modify_sex at 101 continues in the next.
      case  LAYOUT_DIALOGMODIFYBIRTHDAY: {
        if ("layout/dialog_modify_birthday_0".equals(tag)) {
          return new DialogModifyBirthdayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_modify_birthday is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGMODIFYCONSTELLATION: {
        if ("layout/dialog_modify_constellation_0".equals(tag)) {
          return new DialogModifyConstellationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_modify_constellation is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGMODIFYGENDERBOTTOM: {
        if ("layout/dialog_modify_gender_bottom_0".equals(tag)) {
          return new DialogModifyGenderBottomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_modify_gender_bottom is invalid. Received: " + tag);
      }
      // Number 100, (100 - 1) / 50 = 1, the last case in this method.
      case  LAYOUT_DIALOGMODIFYRINGBILLNAME: {
        if ("layout/dialog_modify_ring_bill_name_0".equals(tag)) {
          return new DialogModifyRingBillNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_modify_ring_bill_name is invalid. Received: " + tag);
      }
    }
    // Reached only for numbers outside 51 to 100, which getDataBinder never passes here, because
    // bucket 1 covers exactly those values.
    return null;
  }

  /**
   * Builds the binding for internal numbers 101 to 150. The range runs from the last dialogs
   * through flow_item_layout to fragment_home, so the method's name describes only part of it. It
   * uses the same match-or-throw shape as the other create methods.
   */
  private final ViewDataBinding createDialogFragmentBinding(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Number 101, since (101 - 1) / 50 = 2. dialog_modify_sex is grouped with the later dialogs,
      // not with the other modify dialogs in createActivityDialogBinding.
      case  LAYOUT_DIALOGMODIFYSEX: {
        if ("layout/dialog_modify_sex_0".equals(tag)) {
          return new DialogModifySexBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_modify_sex is invalid. Received: " + tag);
      }
      // Number 102. The tag comparison is case-sensitive, as String.equals is, so a tag differing
      // only in letter case fails.
      case  LAYOUT_DIALOGNICKNAME: {
        if ("layout/dialog_nickname_0".equals(tag)) {
          return new DialogNicknameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_nickname is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGOPENVIP: {
        if ("layout/dialog_open_vip_0".equals(tag)) {
          return new DialogOpenVipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_open_vip is invalid. Received: " + tag);
      }
      // dialog_permission_tips (104) and dialog_reject_permission_tips (105) are separate cases; a
      // reject-tips root tagged with this case's string would be bound as PermissionTips, so the
      // tags must stay distinct.
      case  LAYOUT_DIALOGPERMISSIONTIPS: {
        if ("layout/dialog_permission_tips_0".equals(tag)) {
          return new DialogPermissionTipsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_permission_tips is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGREJECTPERMISSIONTIPS: {
        if ("layout/dialog_reject_permission_tips_0".equals(tag)) {
          return new DialogRejectPermissionTipsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_reject_permission_tips is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGREWARDVIDEOTIP: {
        if ("layout/dialog_reward_video_tip_0".equals(tag)) {
          return new DialogRewardVideoTipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_reward_video_tip is invalid. Received: " + tag);
      }
      // dialog_sex, number 107. Its tag is not the dialog_modify_sex tag from case 101, so a root
      // inflated from either layout matches only its own case.
      case  LAYOUT_DIALOGSEX: {
        if ("layout/dialog_sex_0".equals(tag)) {
          return new DialogSexBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sex is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSHARE: {
        if ("layout/dialog_share_0".equals(tag)) {
          return new DialogShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_share is invalid. Received: " + tag);
      }
      // The three yinsi dialogs are numbers 109 to 111.
      case  LAYOUT_DIALOGYINSICONFIRM: {
        if ("layout/dialog_yinsi_confirm_0".equals(tag)) {
          return new DialogYinsiConfirmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_yinsi_confirm is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGYINSINEW: {
        // Number 110 accepts only the "_new" tag; the "_new_diff" tag in the next case has a
        // longer string and fails this equals.
        if ("layout/dialog_yinsi_new_0".equals(tag)) {
          return new DialogYinsiNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_yinsi_new is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGYINSINEWDIFF: {
        if ("layout/dialog_yinsi_new_diff_0".equals(tag)) {
          return new DialogYinsiNewDiffBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_yinsi_new_diff is invalid. Received: " + tag);
      }
      // flow_item_layout, number 112. Its case is identical in shape to the dialog cases around
      // it.
      case  LAYOUT_FLOWITEMLAYOUT: {
        if ("layout/flow_item_layout_0".equals(tag)) {
          return new FlowItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for flow_item_layout is invalid. Received: " + tag);
      }
      // fragment_bottom_bar (113) and fragment_bottom_diff_bar (114) are the first fragment_
      // layouts, opening the run that continues in createFragmentBinding.
      case  LAYOUT_FRAGMENTBOTTOMBAR: {
        if ("layout/fragment_bottom_bar_0".equals(tag)) {
          return new FragmentBottomBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bottom_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBOTTOMDIFFBAR: {
        if ("layout/fragment_bottom_diff_bar_0".equals(tag)) {
          return new FragmentBottomDiffBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bottom_diff_bar is invalid. Received: " + tag);
      }
      // fragment_call_video at 115 and the "_vp" variant at 116 have distinct tags; only the full
      // tag string selects between them.
      case  LAYOUT_FRAGMENTCALLVIDEO: {
        if ("layout/fragment_call_video_0".equals(tag)) {
          return new FragmentCallVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_call_video is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCALLVIDEOVP: {
        if ("layout/fragment_call_video_vp_0".equals(tag)) {
          return new FragmentCallVideoVpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_call_video_vp is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCLASSFRT: {
        if ("layout/fragment_class_frt_0".equals(tag)) {
          return new FragmentClassFrtBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_class_frt is invalid. Received: " + tag);
      }
      // fragment_classify (118) and fragment_classify_new (119) follow the base-plus-"_new"
      // pattern seen with the activity layouts.
      case  LAYOUT_FRAGMENTCLASSIFY: {
        if ("layout/fragment_classify_0".equals(tag)) {
          return new FragmentClassifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_classify is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCLASSIFYNEW: {
        if ("layout/fragment_classify_new_0".equals(tag)) {
          return new FragmentClassifyNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_classify_new is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONTACTUS: {
        if ("layout/fragment_contact_us_0".equals(tag)) {
          return new FragmentContactUsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_contact_us is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCRBT: {
        if ("layout/fragment_crbt_0".equals(tag)) {
          return new FragmentCrbtBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_crbt is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCSCTRINGTONESHOME: {
        if ("layout/fragment_csct_ringtones_home_0".equals(tag)) {
          return new FragmentCsctRingtonesHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_csct_ringtones_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCTRING: {
        if ("layout/fragment_ct_ring_0".equals(tag)) {
          return new FragmentCtRingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ct_ring is invalid. Received: " + tag);
      }
      // Number 124, fragment_demo, is handled like every other case in this switch.
      case  LAYOUT_FRAGMENTDEMO: {
        if ("layout/fragment_demo_0".equals(tag)) {
          return new FragmentDemoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_demo is invalid. Received: " + tag);
      }
      // The fragment_dialog_ layouts run from 125 to 132 and are all in this method's range, since
      // their numbers divide to bucket 2.
      case  LAYOUT_FRAGMENTDIALOGCONTACTPERMISSIONS: {
        if ("layout/fragment_dialog_contact_permissions_0".equals(tag)) {
          return new FragmentDialogContactPermissionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_contact_permissions is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDIALOGRINGBILL: {
        if ("layout/fragment_dialog_ring_bill_0".equals(tag)) {
          return new FragmentDialogRingBillBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_ring_bill is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDIALOGRINGLIST: {
        if ("layout/fragment_dialog_ring_list_0".equals(tag)) {
          return new FragmentDialogRingListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_ring_list is invalid. Received: " + tag);
      }
      // Number 128, fragment_dialog_set_charge_sing. The "_success" layout at 129 has a longer
      // tag, so this case rejects it.
      case  LAYOUT_FRAGMENTDIALOGSETCHARGESING: {
        if ("layout/fragment_dialog_set_charge_sing_0".equals(tag)) {
          return new FragmentDialogSetChargeSingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_set_charge_sing is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDIALOGSETCHARGESINGSUCCESS: {
        if ("layout/fragment_dialog_set_charge_sing_success_0".equals(tag)) {
          return new FragmentDialogSetChargeSingSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_set_charge_sing_success is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDIALOGSETMORE: {
        if ("layout/fragment_dialog_set_more_0".equals(tag)) {
          return new FragmentDialogSetMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_set_more is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDIALOGSETRING: {
        if ("layout/fragment_dialog_set_ring_0".equals(tag)) {
          return new FragmentDialogSetRingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_set_ring is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDIALOGSETTIMER: {
        if ("layout/fragment_dialog_set_timer_0".equals(tag)) {
          return new FragmentDialogSetTimerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_set_timer is invalid. Received: " + tag);
      }
      // The district fragments take 133, 134 and 135. Each case accepts only its own tag, so a
      // scene or singer root cannot build the plain district binding.
      case  LAYOUT_FRAGMENTDISTRICT: {
        if ("layout/fragment_district_0".equals(tag)) {
          return new FragmentDistrictBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_district is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDISTRICTSCENE: {
        if ("layout/fragment_district_scene_0".equals(tag)) {
          return new FragmentDistrictSceneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_district_scene is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDISTRICTSINGER: {
        if ("layout/fragment_district_singer_0".equals(tag)) {
          return new FragmentDistrictSingerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_district_singer is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFAVORITERING: {
        if ("layout/fragment_favorite_ring_0".equals(tag)) {
          return new FragmentFavoriteRingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_favorite_ring is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFAVORITEVIDEO: {
        if ("layout/fragment_favorite_video_0".equals(tag)) {
          return new FragmentFavoriteVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_favorite_video is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFEATURERINGTONE: {
        if ("layout/fragment_feature_ringtone_0".equals(tag)) {
          return new FragmentFeatureRingtoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_feature_ringtone is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFIND: {
        if ("layout/fragment_find_0".equals(tag)) {
          return new FragmentFindBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_find is invalid. Received: " + tag);
      }
      // The free-ringtone fragments take 140 to 145. Their cases keep the resource names,
      // including fragment_freering_crbt without an underscore between free and ring.
      case  LAYOUT_FRAGMENTFREERINGCALENDAR: {
        if ("layout/fragment_free_ring_calendar_0".equals(tag)) {
          return new FragmentFreeRingCalendarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_free_ring_calendar is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFREERINGTONESHOME: {
        if ("layout/fragment_free_ringtones_home_0".equals(tag)) {
          return new FragmentFreeRingtonesHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_free_ringtones_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFREERINGTONESMINE: {
        if ("layout/fragment_free_ringtones_mine_0".equals(tag)) {
          return new FragmentFreeRingtonesMineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_free_ringtones_mine is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFREERINGTONESRANK: {
        if ("layout/fragment_free_ringtones_rank_0".equals(tag)) {
          return new FragmentFreeRingtonesRankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_free_ringtones_rank is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFREETABRANKING: {
        if ("layout/fragment_free_tab_ranking_0".equals(tag)) {
          return new FragmentFreeTabRankingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_free_tab_ranking is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFREERINGCRBT: {
        if ("layout/fragment_freering_crbt_0".equals(tag)) {
          return new FragmentFreeringCrbtBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_freering_crbt is invalid. Received: " + tag);
      }
      // The ft fragments take 146 to 149; the constant names join the prefix with the rest, as in
      // FTBELLSHEET.
      case  LAYOUT_FRAGMENTFTBELLSHEET: {
        if ("layout/fragment_ft_bell_sheet_0".equals(tag)) {
          return new FragmentFtBellSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ft_bell_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFTCLASSIFY: {
        if ("layout/fragment_ft_classify_0".equals(tag)) {
          return new FragmentFtClassifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ft_classify is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFTHOME: {
        if ("layout/fragment_ft_home_0".equals(tag)) {
          return new FragmentFtHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ft_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFTTHEME: {
        if ("layout/fragment_ft_theme_0".equals(tag)) {
          return new FragmentFtThemeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ft_theme is invalid. Received: " + tag);
      }
      // fragment_home, number 150, since (150 - 1) / 50 = 2. It is the last case here, while the
      // other fragment_home_ layouts start in createFragmentBinding.
      case  LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new FragmentHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
    }
    // Not reached from getDataBinder, whose bucket 2 covers exactly the 50 numbers in this switch.
    return null;
  }

  /**
   * Builds the binding for internal numbers 151 to 200, which are all fragment_ layouts from
   * fragment_home_banner_detail to fragment_trend_detail. Each case either returns a new binding
   * for a matching root tag or throws IllegalArgumentException naming the layout.
   */
  private final ViewDataBinding createFragmentBinding(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Number 151, since (151 - 1) / 50 = 3. This is the first of the ten fragment_home_ variants
      // handled here, from 151 to 160.
      case  LAYOUT_FRAGMENTHOMEBANNERDETAIL: {
        if ("layout/fragment_home_banner_detail_0".equals(tag)) {
          return new FragmentHomeBannerDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_banner_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMECSCYFREERINGTONES: {
        // Only "layout/fragment_home_cscy_free_ringtones_0" passes. The similar
        // fragment_top_cscy_free_ringtones at 199 has its own case lower in this method.
        if ("layout/fragment_home_cscy_free_ringtones_0".equals(tag)) {
          return new FragmentHomeCscyFreeRingtonesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_cscy_free_ringtones is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMECT: {
        if ("layout/fragment_home_ct_0".equals(tag)) {
          return new FragmentHomeCtBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_ct is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMEDIFF: {
        if ("layout/fragment_home_diff_0".equals(tag)) {
          return new FragmentHomeDiffBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_diff is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMEFREE: {
        if ("layout/fragment_home_free_0".equals(tag)) {
          return new FragmentHomeFreeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_free is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMEFRT: {
        if ("layout/fragment_home_frt_0".equals(tag)) {
          return new FragmentHomeFrtBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_frt is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMEPOPULAR: {
        if ("layout/fragment_home_popular_0".equals(tag)) {
          return new FragmentHomePopularBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_popular is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMERINGTONEDAQUANFREE: {
        if ("layout/fragment_home_ringtone_daquan_free_0".equals(tag)) {
          return new FragmentHomeRingtoneDaquanFreeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_ringtone_daquan_free is invalid. Received: " + tag);
      }
      // Number 159. The constant is FRAGMENTHOMEVP and the binding class is
      // FragmentHomeVpBindingImpl, both from the resource name fragment_home_vp.
      case  LAYOUT_FRAGMENTHOMEVP: {
        if ("layout/fragment_home_vp_0".equals(tag)) {
          return new FragmentHomeVpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_vp is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMEXREE: {
        if ("layout/fragment_home_xree_0".equals(tag)) {
          return new FragmentHomeXreeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_xree is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOTFEATURE: {
        if ("layout/fragment_hot_feature_0".equals(tag)) {
          return new FragmentHotFeatureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hot_feature is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTKNOWLEDGE: {
        if ("layout/fragment_knowledge_0".equals(tag)) {
          return new FragmentKnowledgeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_knowledge is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLANGUAGE: {
        if ("layout/fragment_language_0".equals(tag)) {
          return new FragmentLanguageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_language is invalid. Received: " + tag);
      }
      // Number 164. The resource name fragment_loan_meshworkkyes is used unchanged in the tag, the
      // class and the message.
      case  LAYOUT_FRAGMENTLOANMESHWORKKYES: {
        if ("layout/fragment_loan_meshworkkyes_0".equals(tag)) {
          return new FragmentLoanMeshworkkyesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_loan_meshworkkyes is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOCALMUSIC: {
        if ("layout/fragment_local_music_0".equals(tag)) {
          return new FragmentLocalMusicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_local_music is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLUCKYWHEEL: {
        if ("layout/fragment_lucky_wheel_0".equals(tag)) {
          return new FragmentLuckyWheelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_lucky_wheel is invalid. Received: " + tag);
      }
      // fragment_mine is 167 and fragment_new_mine is 173. Their tags differ at the start of the
      // name, so neither can match the other's case.
      case  LAYOUT_FRAGMENTMINE: {
        if ("layout/fragment_mine_0".equals(tag)) {
          return new FragmentMineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMUSIC: {
        if ("layout/fragment_music_0".equals(tag)) {
          return new FragmentMusicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_music is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYRINGTONE: {
        if ("layout/fragment_my_ringtone_0".equals(tag)) {
          return new FragmentMyRingtoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_ringtone is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYTOOL: {
        if ("layout/fragment_my_tool_0".equals(tag)) {
          return new FragmentMyToolBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_tool is invalid. Received: " + tag);
      }
      // The fragment_new_ layouts take 171, 172 and 173, each with its own case.
      case  LAYOUT_FRAGMENTNEWKNOWLEDGE: {
        if ("layout/fragment_new_knowledge_0".equals(tag)) {
          return new FragmentNewKnowledgeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_knowledge is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNEWLOCALRING: {
        if ("layout/fragment_new_local_ring_0".equals(tag)) {
          return new FragmentNewLocalRingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_local_ring is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNEWMINE: {
        if ("layout/fragment_new_mine_0".equals(tag)) {
          return new FragmentNewMineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_mine is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTQWBELLSHEET: {
        if ("layout/fragment_qw_bell_sheet_0".equals(tag)) {
          return new FragmentQwBellSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_qw_bell_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTQWHOME: {
        if ("layout/fragment_qw_home_0".equals(tag)) {
          return new FragmentQwHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_qw_home is invalid. Received: " + tag);
      }
      // fragment_rank, number 176. Its tag is a shorter string than rank_list, ranking,
      // ranking_free and ranking_free_theme, and exact equals keeps all five separate.
      case  LAYOUT_FRAGMENTRANK: {
        if ("layout/fragment_rank_0".equals(tag)) {
          return new FragmentRankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rank is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRANKLIST: {
        if ("layout/fragment_rank_list_0".equals(tag)) {
          return new FragmentRankListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rank_list is invalid. Received: " + tag);
      }
      // fragment_ranking, number 178. The two longer ranking_free tags in the next cases must not
      // be accepted here; equals ensures that.
      case  LAYOUT_FRAGMENTRANKING: {
        if ("layout/fragment_ranking_0".equals(tag)) {
          return new FragmentRankingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ranking is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRANKINGFREE: {
        if ("layout/fragment_ranking_free_0".equals(tag)) {
          return new FragmentRankingFreeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ranking_free is invalid. Received: " + tag);
      }
      // Number 180. Its tag ends in "_theme_0", which separates it from case 179.
      case  LAYOUT_FRAGMENTRANKINGFREETHEME: {
        if ("layout/fragment_ranking_free_theme_0".equals(tag)) {
          return new FragmentRankingFreeThemeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ranking_free_theme is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRECYCLER: {
        if ("layout/fragment_recycler_0".equals(tag)) {
          return new FragmentRecyclerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recycler is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRINGBILL: {
        if ("layout/fragment_ring_bill_0".equals(tag)) {
          return new FragmentRingBillBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ring_bill is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRINGSEARCHHOME: {
        if ("layout/fragment_ring_search_home_0".equals(tag)) {
          return new FragmentRingSearchHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ring_search_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRINGSHEETPOPULAR: {
        if ("layout/fragment_ring_sheet_popular_0".equals(tag)) {
          return new FragmentRingSheetPopularBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ring_sheet_popular is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRINGTONETYPE: {
        if ("layout/fragment_ringtone_type_0".equals(tag)) {
          return new FragmentRingtoneTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ringtone_type is invalid. Received: " + tag);
      }
      // fragment_search, number 186, the first of the five search fragments from 186 to 190.
      case  LAYOUT_FRAGMENTSEARCH: {
        if ("layout/fragment_search_0".equals(tag)) {
          return new FragmentSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHRECOMMEND: {
        if ("layout/fragment_search_recommend_0".equals(tag)) {
          return new FragmentSearchRecommendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_recommend is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHRESULT: {
        if ("layout/fragment_search_result_0".equals(tag)) {
          return new FragmentSearchResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_result is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHRING: {
        if ("layout/fragment_search_ring_0".equals(tag)) {
          return new FragmentSearchRingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_ring is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHVIDEO: {
        if ("layout/fragment_search_video_0".equals(tag)) {
          return new FragmentSearchVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_video is invalid. Received: " + tag);
      }
      // Number 191, fragment_settings. It is built the same way as every other case in this
      // switch.
      case  LAYOUT_FRAGMENTSETTINGS: {
        if ("layout/fragment_settings_0".equals(tag)) {
          return new FragmentSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSHOWRANK: {
        if ("layout/fragment_show_rank_0".equals(tag)) {
          return new FragmentShowRankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_show_rank is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSINGER: {
        if ("layout/fragment_singer_0".equals(tag)) {
          return new FragmentSingerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_singer is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTABTOOLS: {
        if ("layout/fragment_tab_tools_0".equals(tag)) {
          return new FragmentTabToolsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tab_tools is invalid. Received: " + tag);
      }
      // Number 195, fragment_tab_weather, next to fragment_tab_tools at 194.
      case  LAYOUT_FRAGMENTTABWEATHER: {
        if ("layout/fragment_tab_weather_0".equals(tag)) {
          return new FragmentTabWeatherBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tab_weather is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTHEME: {
        if ("layout/fragment_theme_0".equals(tag)) {
          return new FragmentThemeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_theme is invalid. Received: " + tag);
      }
      // fragment_tiktok, number 197. This tag has no underscore inside tiktok, unlike
      // activity_tik_tok at 71.
      case  LAYOUT_FRAGMENTTIKTOK: {
        if ("layout/fragment_tiktok_0".equals(tag)) {
          return new FragmentTiktokBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tiktok is invalid. Received: " + tag);
      }
      // fragment_top_classify (198) and item_top_classify (262) share words but are handled in
      // different methods, since 262 gives bucket 5.
      case  LAYOUT_FRAGMENTTOPCLASSIFY: {
        if ("layout/fragment_top_classify_0".equals(tag)) {
          return new FragmentTopClassifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_top_classify is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTOPCSCYFREERINGTONES: {
        if ("layout/fragment_top_cscy_free_ringtones_0".equals(tag)) {
          return new FragmentTopCscyFreeRingtonesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_top_cscy_free_ringtones is invalid. Received: " + tag);
      }
      // Number 200, (200 - 1) / 50 = 3, the last case here. fragment_trend_list at 201 is handled
      // by createFragmentItemBinding.
      case  LAYOUT_FRAGMENTTRENDDETAIL: {
        if ("layout/fragment_trend_detail_0".equals(tag)) {
          return new FragmentTrendDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_trend_detail is invalid. Received: " + tag);
      }
    }
    // getDataBinder sends only 151 to 200 here, and every one of those numbers has a case, so this
    // return is not reached from that caller.
    return null;
  }

  /**
   * Builds the binding for internal numbers 201 to 250: the last fragments, header, tab and
   * include layouts, and the first item layouts. It uses the same tag-checked construction as the
   * other create methods.
   */
  private final ViewDataBinding createFragmentItemBinding(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Number 201, since (201 - 1) / 50 = 4. fragment_trend_list is the first case here even
      // though fragment_trend_detail is built in createFragmentBinding.
      case  LAYOUT_FRAGMENTTRENDLIST: {
        if ("layout/fragment_trend_list_0".equals(tag)) {
          return new FragmentTrendListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_trend_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIDEO: {
        if ("layout/fragment_video_0".equals(tag)) {
          return new FragmentVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video is invalid. Received: " + tag);
      }
      // fragment_video_ringtone_list (203) and its "_detail" variant (204) differ only in the
      // suffix, and only the full tag string separates them.
      case  LAYOUT_FRAGMENTVIDEORINGTONELIST: {
        if ("layout/fragment_video_ringtone_list_0".equals(tag)) {
          return new FragmentVideoRingtoneListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_ringtone_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIDEORINGTONELISTDETAIL: {
        if ("layout/fragment_video_ringtone_list_detail_0".equals(tag)) {
          return new FragmentVideoRingtoneListDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_ringtone_list_detail is invalid. Received: " + tag);
      }
      // Number 205. The binding class FragmentXreeRingBindingImpl and the tag both keep the
      // resource name fragment_xree_ring.
      case  LAYOUT_FRAGMENTXREERING: {
        if ("layout/fragment_xree_ring_0".equals(tag)) {
          return new FragmentXreeRingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_xree_ring is invalid. Received: " + tag);
      }
      // Number 206, head_view_home_fragment, handled here because (206 - 1) / 50 = 4, whatever its
      // name suggests.
      case  LAYOUT_HEADVIEWHOMEFRAGMENT: {
        if ("layout/head_view_home_fragment_0".equals(tag)) {
          return new HeadViewHomeFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for head_view_home_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMETABLAYOUT: {
        if ("layout/home_tab_layout_0".equals(tag)) {
          return new HomeTabLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_tab_layout is invalid. Received: " + tag);
      }
      // Number 208, the first include_ layout.
      case  LAYOUT_INCLUDESPLASHLAYOUTLOADING: {
        if ("layout/include_splash_layout_loading_0".equals(tag)) {
          return new IncludeSplashLayoutLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_splash_layout_loading is invalid. Received: " + tag);
      }
      // include_title_bar at 209 and include_title_bar_white at 210 are separate cases; a
      // white-bar root tagged with this string would get the plain binding class, so each tag must
      // name its own layout.
      case  LAYOUT_INCLUDETITLEBAR: {
        if ("layout/include_title_bar_0".equals(tag)) {
          return new IncludeTitleBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_title_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDETITLEBARWHITE: {
        if ("layout/include_title_bar_white_0".equals(tag)) {
          return new IncludeTitleBarWhiteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_title_bar_white is invalid. Received: " + tag);
      }
      // Number 211 starts the item_ layouts, which continue to 274 and therefore run on into
      // createItemBinding.
      case  LAYOUT_ITEMAGREEMENT: {
        if ("layout/item_agreement_0".equals(tag)) {
          return new ItemAgreementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_agreement is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBELLLIST: {
        if ("layout/item_bell_list_0".equals(tag)) {
          return new ItemBellListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bell_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCALLVIDEO: {
        if ("layout/item_call_video_0".equals(tag)) {
          return new ItemCallVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_call_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCURRENTRING: {
        if ("layout/item_current_ring_0".equals(tag)) {
          return new ItemCurrentRingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_current_ring is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFAVORITEVIDEO: {
        if ("layout/item_favorite_video_0".equals(tag)) {
          return new ItemFavoriteVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_favorite_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFEATURECLASSIFY: {
        if ("layout/item_feature_classify_0".equals(tag)) {
          return new ItemFeatureClassifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_feature_classify is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFEATURERINGTONE: {
        if ("layout/item_feature_ringtone_0".equals(tag)) {
          return new ItemFeatureRingtoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_feature_ringtone is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFINDMUSIC: {
        if ("layout/item_find_music_0".equals(tag)) {
          return new ItemFindMusicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_find_music is invalid. Received: " + tag);
      }
      // item_find_ranking (219) and item_find_ranking_layout (220) have separate tags; equals
      // keeps the layout variant out of this case.
      case  LAYOUT_ITEMFINDRANKING: {
        if ("layout/item_find_ranking_0".equals(tag)) {
          return new ItemFindRankingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_find_ranking is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFINDRANKINGLAYOUT: {
        if ("layout/item_find_ranking_layout_0".equals(tag)) {
          return new ItemFindRankingLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_find_ranking_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFREEHOMEVPLAYOUT: {
        if ("layout/item_free_home_vp_layout_0".equals(tag)) {
          return new ItemFreeHomeVpLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_free_home_vp_layout is invalid. Received: " + tag);
      }
      // item_free_hot at 222 and item_free_hot_tab at 223 follow the same base-plus-suffix
      // pattern.
      case  LAYOUT_ITEMFREEHOT: {
        if ("layout/item_free_hot_0".equals(tag)) {
          return new ItemFreeHotBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_free_hot is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFREEHOTTAB: {
        if ("layout/item_free_hot_tab_0".equals(tag)) {
          return new ItemFreeHotTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_free_hot_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEBANNERDETAIL: {
        if ("layout/item_home_banner_detail_0".equals(tag)) {
          return new ItemHomeBannerDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_banner_detail is invalid. Received: " + tag);
      }
      // Number 225, item_home_fragment. Like head_view_home_fragment above, it is an item-range
      // layout whose name mentions a fragment.
      case  LAYOUT_ITEMHOMEFRAGMENT: {
        if ("layout/item_home_fragment_0".equals(tag)) {
          return new ItemHomeFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEITEMTAGLAYOUT: {
        if ("layout/item_home_item_tag_layout_0".equals(tag)) {
          return new ItemHomeItemTagLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_item_tag_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMERINGTONETYPE: {
        if ("layout/item_home_ringtone_type_0".equals(tag)) {
          return new ItemHomeRingtoneTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_ringtone_type is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMETOPLAYOUT: {
        if ("layout/item_home_top_layout_0".equals(tag)) {
          return new ItemHomeTopLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_top_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEVPLAYOUT: {
        if ("layout/item_home_vp_layout_0".equals(tag)) {
          return new ItemHomeVpLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_vp_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOTRINGTONE: {
        if ("layout/item_hot_ringtone_0".equals(tag)) {
          return new ItemHotRingtoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hot_ringtone is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLANGUAGE: {
        if ("layout/item_language_0".equals(tag)) {
          return new ItemLanguageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_language is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLOCALLAYOUT: {
        if ("layout/item_local_layout_0".equals(tag)) {
          return new ItemLocalLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_local_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLOCALRING: {
        if ("layout/item_local_ring_0".equals(tag)) {
          return new ItemLocalRingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_local_ring is invalid. Received: " + tag);
      }
      // Number 234, item_mine_vip. The plain item_vip is 264 and lives in createItemBinding.
      case  LAYOUT_ITEMMINEVIP: {
        if ("layout/item_mine_vip_0".equals(tag)) {
          return new ItemMineVipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mine_vip is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMORESHEET: {
        if ("layout/item_more_sheet_0".equals(tag)) {
          return new ItemMoreSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_more_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMUSICTEMPLATE: {
        if ("layout/item_music_template_0".equals(tag)) {
          return new ItemMusicTemplateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_music_template is invalid. Received: " + tag);
      }
      // Numbers 237 and 238 are the qw item layouts; each checks only its own tag.
      case  LAYOUT_ITEMQWRECENTLYRING: {
        if ("layout/item_qw_recently_ring_0".equals(tag)) {
          return new ItemQwRecentlyRingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_qw_recently_ring is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMQWVIDEODETAILS: {
        if ("layout/item_qw_video_details_0".equals(tag)) {
          return new ItemQwVideoDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_qw_video_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRANKINGMUSIC: {
        if ("layout/item_ranking_music_0".equals(tag)) {
          return new ItemRankingMusicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ranking_music is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRANKINGTYPE: {
        if ("layout/item_ranking_type_0".equals(tag)) {
          return new ItemRankingTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ranking_type is invalid. Received: " + tag);
      }
      // item_recently_ring is 241 and item_recently_ring2 is 242. The trailing 2 is part of the
      // resource name, so the next case's tag is "layout/item_recently_ring2_0".
      case  LAYOUT_ITEMRECENTLYRING: {
        if ("layout/item_recently_ring_0".equals(tag)) {
          return new ItemRecentlyRingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recently_ring is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECENTLYRING2: {
        // Number 242. The tag places "2" before the "_0" ending, and a root tagged
        // "layout/item_recently_ring_0" fails this test.
        if ("layout/item_recently_ring2_0".equals(tag)) {
          return new ItemRecentlyRing2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recently_ring2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRINGBELL: {
        if ("layout/item_ring_bell_0".equals(tag)) {
          return new ItemRingBellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ring_bell is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRINGLIST: {
        if ("layout/item_ring_list_0".equals(tag)) {
          return new ItemRingListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ring_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRINGSEARCHHOME: {
        if ("layout/item_ring_search_home_0".equals(tag)) {
          return new ItemRingSearchHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ring_search_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRINGTONETYPESELECTOR: {
        if ("layout/item_ringtone_type_selector_0".equals(tag)) {
          return new ItemRingtoneTypeSelectorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ringtone_type_selector is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSCENELAYOUT: {
        if ("layout/item_scene_layout_0".equals(tag)) {
          return new ItemSceneLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_scene_layout is invalid. Received: " + tag);
      }
      // Numbers 248 to 250 are the search item layouts.
      case  LAYOUT_ITEMSEARCHDISCOVERED: {
        if ("layout/item_search_discovered_0".equals(tag)) {
          return new ItemSearchDiscoveredBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_discovered is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHRING: {
        if ("layout/item_search_ring_0".equals(tag)) {
          return new ItemSearchRingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_ring is invalid. Received: " + tag);
      }
      // Number 250, (250 - 1) / 50 = 4, the last case of this method.
      case  LAYOUT_ITEMSEARCHVIDEO: {
        if ("layout/item_search_video_0".equals(tag)) {
          return new ItemSearchVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_video is invalid. Received: " + tag);
      }
    }
    // getDataBinder sends only 201 to 250 here, and each of them has a case above.
    return null;
  }

  /**
   * Builds the binding for internal numbers 251 to 274, the last 24 layouts of the table. Bucket 5
   * has room for up to 300, but the lookup table holds no number above 274, so only these cases
   * exist. The shape is the same as in the other create methods.
   */
  private final ViewDataBinding createItemBinding(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Number 251, since (251 - 1) / 50 = 5. It is the first case of the last bucket.
      case  LAYOUT_ITEMSETCHARGESING: {
        if ("layout/item_set_charge_sing_0".equals(tag)) {
          return new ItemSetChargeSingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_set_charge_sing is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSETTIMER: {
        if ("layout/item_set_timer_0".equals(tag)) {
          return new ItemSetTimerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_set_timer is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSIMPLELISTTEXT: {
        if ("layout/item_simple_list_text_0".equals(tag)) {
          return new ItemSimpleListTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_simple_list_text is invalid. Received: " + tag);
      }
      // item_singer is 254 and item_singer2 is 255. The four singer item layouts, 254 to 257, each
      // check their own tag.
      case  LAYOUT_ITEMSINGER: {
        if ("layout/item_singer_0".equals(tag)) {
          return new ItemSingerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_singer is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSINGER2: {
        // Only "layout/item_singer2_0" passes here; the plain item_singer tag is accepted by case
        // 254.
        if ("layout/item_singer2_0".equals(tag)) {
          return new ItemSinger2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_singer2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSINGERLABEL: {
        if ("layout/item_singer_label_0".equals(tag)) {
          return new ItemSingerLabelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_singer_label is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSINGERLAYOUT: {
        if ("layout/item_singer_layout_0".equals(tag)) {
          return new ItemSingerLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_singer_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSONGSHEET: {
        if ("layout/item_song_sheet_0".equals(tag)) {
          return new ItemSongSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_song_sheet is invalid. Received: " + tag);
      }
      // Number 259, item_tag. Its short tag "layout/item_tag_0" still has to match in full.
      case  LAYOUT_ITEMTAG: {
        if ("layout/item_tag_0".equals(tag)) {
          return new ItemTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tag is invalid. Received: " + tag);
      }
      // item_theme (260) and item_theme_select_second (261) are separate cases; a longer tag never
      // equals a shorter one.
      case  LAYOUT_ITEMTHEME: {
        if ("layout/item_theme_0".equals(tag)) {
          return new ItemThemeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_theme is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTHEMESELECTSECOND: {
        if ("layout/item_theme_select_second_0".equals(tag)) {
          return new ItemThemeSelectSecondBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_theme_select_second is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTOPCLASSIFY: {
        if ("layout/item_top_classify_0".equals(tag)) {
          return new ItemTopClassifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_top_classify is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTRENDDETAIL: {
        if ("layout/item_trend_detail_0".equals(tag)) {
          return new ItemTrendDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_trend_detail is invalid. Received: " + tag);
      }
      // Number 264, item_vip. The tag "layout/item_mine_vip_0" belongs to case 234 in
      // createFragmentItemBinding, not to this case.
      case  LAYOUT_ITEMVIP: {
        if ("layout/item_vip_0".equals(tag)) {
          return new ItemVipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_vip is invalid. Received: " + tag);
      }
      // Number 265 is the first non-item layout of this bucket. Empty-view, bottom-sheet, popup
      // and tab layouts fill the rest of the range.
      case  LAYOUT_LAYOUTLISTEMPTYVIEW: {
        if ("layout/layout_list_empty_view_0".equals(tag)) {
          return new LayoutListEmptyViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_list_empty_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LOCALRINGTONEEMPTYLAYOUT: {
        if ("layout/local_ringtone_empty_layout_0".equals(tag)) {
          return new LocalRingtoneEmptyLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for local_ringtone_empty_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_MOREBOTTOMSHEETDIALOG: {
        if ("layout/more_bottom_sheet_dialog_0".equals(tag)) {
          return new MoreBottomSheetDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for more_bottom_sheet_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_MUSICMOREBOTTOMDIALOG: {
        if ("layout/music_more_bottom_dialog_0".equals(tag)) {
          return new MusicMoreBottomDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for music_more_bottom_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_PLAYBOTTOMSHEETDIALOG: {
        if ("layout/play_bottom_sheet_dialog_0".equals(tag)) {
          return new PlayBottomSheetDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for play_bottom_sheet_dialog is invalid. Received: " + tag);
      }
      // The three popupwindow layouts take 270 to 272.
      case  LAYOUT_POPUPWINDOWEDITRINGBILL: {
        if ("layout/popupwindow_edit_ring_bill_0".equals(tag)) {
          return new PopupwindowEditRingBillBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popupwindow_edit_ring_bill is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPWINDOWEDITRINGSHEET: {
        if ("layout/popupwindow_edit_ring_sheet_0".equals(tag)) {
          return new PopupwindowEditRingSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popupwindow_edit_ring_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPWINDOWRINGTONETYPESELECTOR: {
        if ("layout/popupwindow_ringtone_type_selector_0".equals(tag)) {
          return new PopupwindowRingtoneTypeSelectorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popupwindow_ringtone_type_selector is invalid. Received: " + tag);
      }
      // Number 273. The longest tag in the table must still match in full.
      case  LAYOUT_SETINCOMECALLVIDEOBOTTOMSHEETDIALOG: {
        if ("layout/set_income_call_video_bottom_sheet_dialog_0".equals(tag)) {
          return new SetIncomeCallVideoBottomSheetDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for set_income_call_video_bottom_sheet_dialog is invalid. Received: " + tag);
      }
      // Number 274, (274 - 1) / 50 = 5. tab_home_title is the last case in the table.
      case  LAYOUT_TABHOMETITLE: {
        if ("layout/tab_home_title_0".equals(tag)) {
          return new TabHomeTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tab_home_title is invalid. Received: " + tag);
      }
    }
    // Internal numbers 251 to 274 all have cases here, and the lookup table produces nothing
    // higher, so this return is not reached from getDataBinder.
    return null;
  }

  /**
   * Turns a layout resource id and its inflated root view into the matching binding. Worked trace
   * for item_vip: the resource id maps to internal 264, (264 - 1) / 50 = 5 selects
   * createItemBinding, and case 264 there returns a new ItemVipBindingImpl when the root tag is
   * "layout/item_vip_0". Returns null when the id is not positive or is absent from the table;
   * throws when a recognized layout's root has no tag or a wrong tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // The variable starts out holding the resource id and is then overwritten with the internal
    // number, so it holds two kinds of id in turn. Once the lookup has run, it never holds a
    // resource id again.
    int internalId = layoutId;
    // A layoutId of zero or below skips the table lookup and falls through to the final return
    // null.
    if(internalId > 0) {
      // SparseIntArray.get yields 0 for any resource id that was never put, such as a layout
      // without a binding. The next guard then returns null for that id instead of throwing.
      internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(internalId);
      // From here on internalId is between 1 and 274, because those are the only values stored in
      // the table.
      if(internalId > 0) {
        // find which method will have it. -1 is necessary becasue layout id 0 is empty.
        final Object tag = view.getTag();
        // A recognized layout whose root has no tag raises RuntimeException instead of returning
        // null, because without a tag the create methods could not tell which binding the view was
        // inflated for.
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        } else {
          // Integer division groups the 274 numbers into six blocks of 50: 1 gives 0/50 = 0, 50
          // gives 49/50 = 0, 51 gives 50/50 = 1, 150 gives 149/50 = 2, 151 gives 3, 250 gives
          // 249/50 = 4, and 274 gives 273/50 = 5. Without the minus one, 50 would give 1 and reach
          // a method that has no case for it, returning null.
          switch((internalId - 1) / 50) {
            // Bucket 0, numbers 1 to 50, in which every activity layout up to
            // activity_ranking_list is handled.
            case 0: {
              // The create method returns its result directly, so the switch needs no break
              // statements.
              return createActivityBinding(component, view, internalId, tag);
            }
            // Bucket 1, numbers 51 to 100.
            case 1: {
              return createActivityDialogBinding(component, view, internalId, tag);
            }
            // Bucket 2, numbers 101 to 150.
            case 2: {
              return createDialogFragmentBinding(component, view, internalId, tag);
            }
            // Bucket 3, numbers 151 to 200.
            case 3: {
              return createFragmentBinding(component, view, internalId, tag);
            }
            // Bucket 4, numbers 201 to 250.
            case 4: {
              return createFragmentItemBinding(component, view, internalId, tag);
            }
            // Bucket 5, numbers 251 to 274. No other quotient can arise, because 273 / 50 = 5 is
            // the largest.
            case 5: {
              return createItemBinding(component, view, internalId, tag);
            }
          }
        }
      }
    }
    // Reached when layoutId is not positive or is not in the table. Every recognized layout
    // returns or throws inside the switch above.
    return null;
  }

  /**
   * Handles the form of the call that takes several root views. After the empty-array guard it
   * repeats the two lookups and the tag check, this time on views[0]. Every path that does not
   * throw ends at the final return null, and none of the create methods is called from here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or zero-length array returns null before the table is read or any element is
    // accessed.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same reuse of one variable as in the single-view form: resource id first, internal
    // number after the lookup.
    int internalId = layoutId;
    if(internalId > 0) {
      // Unknown resource ids give 0 here as well and skip the tag check.
      internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(internalId);
      if(internalId > 0) {
        // Only the first element's tag is examined; the rest of the array is not read. A null
        // first element would fail on the getTag call.
        final Object tag = views[0].getTag();
        // For a recognized layout, an untagged first view throws RuntimeException with the same
        // message as in the single-view form.
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
      }
    }
    // Every non-throwing path ends here. For example, a recognized layout with a tagged first view
    // still returns null from this method.
    return null;
  }

  /**
   * Reverse of the tag check: given a root-view tag string, returns the layout resource id, or 0
   * when the tag is null or not in the table. Example: "layout/item_tag_0" yields
   * R.layout.item_tag, while "layout/item_tag_1" yields 0, because only tags ending in "_0" are
   * stored.
   */
  @Override
  public int getLayoutId(String tag) {
    // The early return happens before LayoutIdLookup is touched, so a null tag does not set off
    // that class's initialization.
    if (tag == null) {
      return 0;
    }
    // The first access to LayoutIdLookup.INNER runs that class's static block. The 274-entry map
    // is therefore built on the first non-null call, not when this mapper class is loaded.
    Integer tmpVal = LayoutIdLookup.INNER.get(tag);
    // Unboxing a null Integer would throw NullPointerException, hence the explicit null test. A
    // missing tag maps to 0, the same value the SparseIntArray uses for an unknown layout.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns "_all" for 0 and null for every other id, since BrIdLookup holds one entry and
   * SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // This read is what first initializes BrIdLookup, so its one-entry table is built only when an
    // id is first converted.
    String tmpVal = BrIdLookup.INNER.get(localId);
    return tmpVal;
  }

  /**
   * Returns one extra mapper, an instance from the library's baseAdapters package, which the
   * framework can consult for layouts this class does not know.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single add below, so the list never grows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new instance is created on every call; this mapper keeps no reference to it.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeps the tag-to-resource map in its own class so that the map is built only when getLayoutId
   * first reads it. The class is abstract and the shown code never instantiates it; it serves only
   * as a static container.
   */
  private abstract static class LayoutIdLookup {
    /**
     * Keys are the same tag literals the create methods compare against, and values are the same
     * R.layout ids used as keys in INTERNAL_LAYOUT_ID_LOOKUP, so a tag can be followed to a
     * resource id, then to an internal number, then to a binding. With the default load factor of
     * 0.75 a capacity of 274 rounds up to 512 slots, whose resize threshold of 384 exceeds the 274
     * entries, so the static block never rehashes.
     */
    static final HashMap<String, Integer> INNER = new HashMap<String, Integer>(274);

    static {
      // A tag string here must match the create-method literal character for character. A tag
      // present here but spelled differently there makes getLayoutId succeed while getDataBinder
      // throws for the same view.
      INNER.put("layout/activity_about_0", R.layout.activity_about);
      // HashMap.put replaces the value on a repeated key, so a duplicated tag line would leave
      // only the later resource id.
      INNER.put("layout/activity_account_set_0", R.layout.activity_account_set);
      INNER.put("layout/activity_bind_mobile_0", R.layout.activity_bind_mobile);
      INNER.put("layout/activity_call_preview_0", R.layout.activity_call_preview);
      INNER.put("layout/activity_check_mobile_0", R.layout.activity_check_mobile);
      INNER.put("layout/activity_check_permission_0", R.layout.activity_check_permission);
      INNER.put("layout/activity_classify_0", R.layout.activity_classify);
      INNER.put("layout/activity_classify_new_detail_0", R.layout.activity_classify_new_detail);
      INNER.put("layout/activity_contact_service_0", R.layout.activity_contact_service);
      INNER.put("layout/activity_ct_ring_0", R.layout.activity_ct_ring);
      INNER.put("layout/activity_current_ring_0", R.layout.activity_current_ring);
      INNER.put("layout/activity_district_scene_details_0", R.layout.activity_district_scene_details);
      INNER.put("layout/activity_download_ring_0", R.layout.activity_download_ring);
      INNER.put("layout/activity_editor_song_sheet_0", R.layout.activity_editor_song_sheet);
      INNER.put("layout/activity_favorite_0", R.layout.activity_favorite);
      INNER.put("layout/activity_feedback_0", R.layout.activity_feedback);
      INNER.put("layout/activity_find_ranking_list_0", R.layout.activity_find_ranking_list);
      INNER.put("layout/activity_fragment_container_0", R.layout.activity_fragment_container);
      INNER.put("layout/activity_free_ranking_list_0", R.layout.activity_free_ranking_list);
      INNER.put("layout/activity_free_ringtones_rank_list_0", R.layout.activity_free_ringtones_rank_list);
      INNER.put("layout/activity_free_today_gas_price_0", R.layout.activity_free_today_gas_price);
      INNER.put("layout/activity_front_splash_0", R.layout.activity_front_splash);
      INNER.put("layout/activity_ft_classify_0", R.layout.activity_ft_classify);
      INNER.put("layout/activity_home_banner_0", R.layout.activity_home_banner);
      INNER.put("layout/activity_home_ranking_0", R.layout.activity_home_ranking);
      // getLayoutId("layout/activity_hot_0") returns R.layout.activity_hot. That id maps to
      // internal 26, bucket 25 / 50 = 0, and createActivityBinding builds ActivityHotBindingImpl.
      INNER.put("layout/activity_hot_0", R.layout.activity_hot);
      INNER.put("layout/activity_hot_bell_list_0", R.layout.activity_hot_bell_list);
      INNER.put("layout/activity_hot_singer_0", R.layout.activity_hot_singer);
      INNER.put("layout/activity_hot_singer_list_0", R.layout.activity_hot_singer_list);
      INNER.put("layout/activity_knowledge_detail_0", R.layout.activity_knowledge_detail);
      INNER.put("layout/activity_loan_0", R.layout.activity_loan);
      INNER.put("layout/activity_loan_new_0", R.layout.activity_loan_new);
      INNER.put("layout/activity_loan_result_0", R.layout.activity_loan_result);
      INNER.put("layout/activity_locality_bill_0", R.layout.activity_locality_bill);
      INNER.put("layout/activity_log_off_0", R.layout.activity_log_off);
      INNER.put("layout/activity_login_0", R.layout.activity_login);
      // Trace: the activity_main tag gives R.layout.activity_main, which maps to 37, and (37 - 1)
      // / 50 = 0 leads to createActivityBinding's case for 37.
      INNER.put("layout/activity_main_0", R.layout.activity_main);
      INNER.put("layout/activity_my_bill_0", R.layout.activity_my_bill);
      INNER.put("layout/activity_permission_guide_0", R.layout.activity_permission_guide);
      INNER.put("layout/activity_permission_guide_new_0", R.layout.activity_permission_guide_new);
      INNER.put("layout/activity_person_0", R.layout.activity_person);
      INNER.put("layout/activity_play_local_music_0", R.layout.activity_play_local_music);
      INNER.put("layout/activity_play_music_0", R.layout.activity_play_music);
      INNER.put("layout/activity_qw_classify_0", R.layout.activity_qw_classify);
      INNER.put("layout/activity_qw_video_details_0", R.layout.activity_qw_video_details);
      INNER.put("layout/activity_rank_detail_0", R.layout.activity_rank_detail);
      INNER.put("layout/activity_rank_detail_new_0", R.layout.activity_rank_detail_new);
      INNER.put("layout/activity_rank_preview_0", R.layout.activity_rank_preview);
      INNER.put("layout/activity_rank_xree_0", R.layout.activity_rank_xree);
      // The activity_ranking_list tag resolves to the resource id whose internal number, 50, is
      // the last in createActivityBinding.
      INNER.put("layout/activity_ranking_list_0", R.layout.activity_ranking_list);
      // The next entry's resource id maps to 51 and therefore to createActivityDialogBinding. The
      // map itself knows nothing of buckets; only the SparseIntArray values do.
      INNER.put("layout/activity_recently_ring_0", R.layout.activity_recently_ring);
      INNER.put("layout/activity_red_packet_0", R.layout.activity_red_packet);
      INNER.put("layout/activity_red_packet_rule_0", R.layout.activity_red_packet_rule);
      INNER.put("layout/activity_scene_details_0", R.layout.activity_scene_details);
      INNER.put("layout/activity_search_0", R.layout.activity_search);
      // "layout/activity_set_0" is a key of its own, separate from the three longer activity_set
      // tags on the following lines, because HashMap matches the whole string.
      INNER.put("layout/activity_set_0", R.layout.activity_set);
      INNER.put("layout/activity_set_password_0", R.layout.activity_set_password);
      INNER.put("layout/activity_set_video_ringelves_0", R.layout.activity_set_video_ringelves);
      INNER.put("layout/activity_set_wallpager_0", R.layout.activity_set_wallpager);
      INNER.put("layout/activity_singer_details_0", R.layout.activity_singer_details);
      INNER.put("layout/activity_singer_works_0", R.layout.activity_singer_works);
      INNER.put("layout/activity_sms_login_0", R.layout.activity_sms_login);
      INNER.put("layout/activity_song_list_0", R.layout.activity_song_list);
      INNER.put("layout/activity_song_sheet_0", R.layout.activity_song_sheet);
      INNER.put("layout/activity_splash_0", R.layout.activity_splash);
      INNER.put("layout/activity_stub_0", R.layout.activity_stub);
      INNER.put("layout/activity_teenage_0", R.layout.activity_teenage);
      INNER.put("layout/activity_teenage_film_0", R.layout.activity_teenage_film);
      INNER.put("layout/activity_teenage_lock_screen_0", R.layout.activity_teenage_lock_screen);
      INNER.put("layout/activity_teenage_password_0", R.layout.activity_teenage_password);
      INNER.put("layout/activity_tik_tok_0", R.layout.activity_tik_tok);
      INNER.put("layout/activity_top_ranking_list_0", R.layout.activity_top_ranking_list);
      INNER.put("layout/activity_translate_0", R.layout.activity_translate);
      INNER.put("layout/activity_usually_ring_0", R.layout.activity_usually_ring);
      INNER.put("layout/activity_vip_0", R.layout.activity_vip);
      INNER.put("layout/activity_webview_0", R.layout.activity_webview);
      INNER.put("layout/activity_zip_code_0", R.layout.activity_zip_code);
      INNER.put("layout/banner_image_num_0", R.layout.banner_image_num);
      INNER.put("layout/banner_image_theme_0", R.layout.banner_image_theme);
      // common_empty_layout resolves to the resource id mapped to 80, which
      // createActivityDialogBinding builds.
      INNER.put("layout/common_empty_layout_0", R.layout.common_empty_layout);
      INNER.put("layout/dialog_about_us_0", R.layout.dialog_about_us);
      INNER.put("layout/dialog_agreement_member_0", R.layout.dialog_agreement_member);
      INNER.put("layout/dialog_agreement_strict_mode_0", R.layout.dialog_agreement_strict_mode);
      INNER.put("layout/dialog_avatar_0", R.layout.dialog_avatar);
      INNER.put("layout/dialog_common_list_0", R.layout.dialog_common_list);
      INNER.put("layout/dialog_common_update_info_0", R.layout.dialog_common_update_info);
      INNER.put("layout/dialog_contact_us_0", R.layout.dialog_contact_us);
      INNER.put("layout/dialog_create_ring_bell_0", R.layout.dialog_create_ring_bell);
      INNER.put("layout/dialog_delete_ring_bill_0", R.layout.dialog_delete_ring_bill);
      INNER.put("layout/dialog_delete_search_history_0", R.layout.dialog_delete_search_history);
      INNER.put("layout/dialog_download_success_0", R.layout.dialog_download_success);
      INNER.put("layout/dialog_feedback_success_0", R.layout.dialog_feedback_success);
      INNER.put("layout/dialog_logoff_0", R.layout.dialog_logoff);
      INNER.put("layout/dialog_logoff_new_0", R.layout.dialog_logoff_new);
      INNER.put("layout/dialog_logout_0", R.layout.dialog_logout);
      INNER.put("layout/dialog_logout_new_0", R.layout.dialog_logout_new);
      INNER.put("layout/dialog_modify_birthday_0", R.layout.dialog_modify_birthday);
      INNER.put("layout/dialog_modify_constellation_0", R.layout.dialog_modify_constellation);
      INNER.put("layout/dialog_modify_gender_bottom_0", R.layout.dialog_modify_gender_bottom);
      // The dialog_modify_ring_bill_name tag leads through internal 100 to the last case of
      // createActivityDialogBinding.
      INNER.put("layout/dialog_modify_ring_bill_name_0", R.layout.dialog_modify_ring_bill_name);
      // The dialog_modify_sex tag leads through internal 101 to the first case of
      // createDialogFragmentBinding.
      INNER.put("layout/dialog_modify_sex_0", R.layout.dialog_modify_sex);
      INNER.put("layout/dialog_nickname_0", R.layout.dialog_nickname);
      INNER.put("layout/dialog_open_vip_0", R.layout.dialog_open_vip);
      INNER.put("layout/dialog_permission_tips_0", R.layout.dialog_permission_tips);
      INNER.put("layout/dialog_reject_permission_tips_0", R.layout.dialog_reject_permission_tips);
      INNER.put("layout/dialog_reward_video_tip_0", R.layout.dialog_reward_video_tip);
      INNER.put("layout/dialog_sex_0", R.layout.dialog_sex);
      INNER.put("layout/dialog_share_0", R.layout.dialog_share);
      INNER.put("layout/dialog_yinsi_confirm_0", R.layout.dialog_yinsi_confirm);
      INNER.put("layout/dialog_yinsi_new_0", R.layout.dialog_yinsi_new);
      INNER.put("layout/dialog_yinsi_new_diff_0", R.layout.dialog_yinsi_new_diff);
      // flow_item_layout resolves to the resource id mapped to 112, in bucket 2.
      INNER.put("layout/flow_item_layout_0", R.layout.flow_item_layout);
      INNER.put("layout/fragment_bottom_bar_0", R.layout.fragment_bottom_bar);
      INNER.put("layout/fragment_bottom_diff_bar_0", R.layout.fragment_bottom_diff_bar);
      INNER.put("layout/fragment_call_video_0", R.layout.fragment_call_video);
      INNER.put("layout/fragment_call_video_vp_0", R.layout.fragment_call_video_vp);
      INNER.put("layout/fragment_class_frt_0", R.layout.fragment_class_frt);
      INNER.put("layout/fragment_classify_0", R.layout.fragment_classify);
      INNER.put("layout/fragment_classify_new_0", R.layout.fragment_classify_new);
      INNER.put("layout/fragment_contact_us_0", R.layout.fragment_contact_us);
      INNER.put("layout/fragment_crbt_0", R.layout.fragment_crbt);
      INNER.put("layout/fragment_csct_ringtones_home_0", R.layout.fragment_csct_ringtones_home);
      INNER.put("layout/fragment_ct_ring_0", R.layout.fragment_ct_ring);
      INNER.put("layout/fragment_demo_0", R.layout.fragment_demo);
      INNER.put("layout/fragment_dialog_contact_permissions_0", R.layout.fragment_dialog_contact_permissions);
      INNER.put("layout/fragment_dialog_ring_bill_0", R.layout.fragment_dialog_ring_bill);
      INNER.put("layout/fragment_dialog_ring_list_0", R.layout.fragment_dialog_ring_list);
      INNER.put("layout/fragment_dialog_set_charge_sing_0", R.layout.fragment_dialog_set_charge_sing);
      INNER.put("layout/fragment_dialog_set_charge_sing_success_0", R.layout.fragment_dialog_set_charge_sing_success);
      INNER.put("layout/fragment_dialog_set_more_0", R.layout.fragment_dialog_set_more);
      INNER.put("layout/fragment_dialog_set_ring_0", R.layout.fragment_dialog_set_ring);
      INNER.put("layout/fragment_dialog_set_timer_0", R.layout.fragment_dialog_set_timer);
      INNER.put("layout/fragment_district_0", R.layout.fragment_district);
      INNER.put("layout/fragment_district_scene_0", R.layout.fragment_district_scene);
      INNER.put("layout/fragment_district_singer_0", R.layout.fragment_district_singer);
      INNER.put("layout/fragment_favorite_ring_0", R.layout.fragment_favorite_ring);
      INNER.put("layout/fragment_favorite_video_0", R.layout.fragment_favorite_video);
      INNER.put("layout/fragment_feature_ringtone_0", R.layout.fragment_feature_ringtone);
      INNER.put("layout/fragment_find_0", R.layout.fragment_find);
      INNER.put("layout/fragment_free_ring_calendar_0", R.layout.fragment_free_ring_calendar);
      INNER.put("layout/fragment_free_ringtones_home_0", R.layout.fragment_free_ringtones_home);
      INNER.put("layout/fragment_free_ringtones_mine_0", R.layout.fragment_free_ringtones_mine);
      INNER.put("layout/fragment_free_ringtones_rank_0", R.layout.fragment_free_ringtones_rank);
      INNER.put("layout/fragment_free_tab_ranking_0", R.layout.fragment_free_tab_ranking);
      INNER.put("layout/fragment_freering_crbt_0", R.layout.fragment_freering_crbt);
      INNER.put("layout/fragment_ft_bell_sheet_0", R.layout.fragment_ft_bell_sheet);
      INNER.put("layout/fragment_ft_classify_0", R.layout.fragment_ft_classify);
      INNER.put("layout/fragment_ft_home_0", R.layout.fragment_ft_home);
      INNER.put("layout/fragment_ft_theme_0", R.layout.fragment_ft_theme);
      // The fragment_home tag resolves to the resource id mapped to 150, the closing case of
      // createDialogFragmentBinding.
      INNER.put("layout/fragment_home_0", R.layout.fragment_home);
      // The fragment_home_banner_detail tag leads to 151, so it is built by createFragmentBinding,
      // one method after fragment_home.
      INNER.put("layout/fragment_home_banner_detail_0", R.layout.fragment_home_banner_detail);
      INNER.put("layout/fragment_home_cscy_free_ringtones_0", R.layout.fragment_home_cscy_free_ringtones);
      INNER.put("layout/fragment_home_ct_0", R.layout.fragment_home_ct);
      INNER.put("layout/fragment_home_diff_0", R.layout.fragment_home_diff);
      INNER.put("layout/fragment_home_free_0", R.layout.fragment_home_free);
      INNER.put("layout/fragment_home_frt_0", R.layout.fragment_home_frt);
      INNER.put("layout/fragment_home_popular_0", R.layout.fragment_home_popular);
      INNER.put("layout/fragment_home_ringtone_daquan_free_0", R.layout.fragment_home_ringtone_daquan_free);
      INNER.put("layout/fragment_home_vp_0", R.layout.fragment_home_vp);
      INNER.put("layout/fragment_home_xree_0", R.layout.fragment_home_xree);
      INNER.put("layout/fragment_hot_feature_0", R.layout.fragment_hot_feature);
      INNER.put("layout/fragment_knowledge_0", R.layout.fragment_knowledge);
      INNER.put("layout/fragment_language_0", R.layout.fragment_language);
      INNER.put("layout/fragment_loan_meshworkkyes_0", R.layout.fragment_loan_meshworkkyes);
      INNER.put("layout/fragment_local_music_0", R.layout.fragment_local_music);
      INNER.put("layout/fragment_lucky_wheel_0", R.layout.fragment_lucky_wheel);
      INNER.put("layout/fragment_mine_0", R.layout.fragment_mine);
      INNER.put("layout/fragment_music_0", R.layout.fragment_music);
      INNER.put("layout/fragment_my_ringtone_0", R.layout.fragment_my_ringtone);
      INNER.put("layout/fragment_my_tool_0", R.layout.fragment_my_tool);
      INNER.put("layout/fragment_new_knowledge_0", R.layout.fragment_new_knowledge);
      INNER.put("layout/fragment_new_local_ring_0", R.layout.fragment_new_local_ring);
      INNER.put("layout/fragment_new_mine_0", R.layout.fragment_new_mine);
      INNER.put("layout/fragment_qw_bell_sheet_0", R.layout.fragment_qw_bell_sheet);
      INNER.put("layout/fragment_qw_home_0", R.layout.fragment_qw_home);
      INNER.put("layout/fragment_rank_0", R.layout.fragment_rank);
      INNER.put("layout/fragment_rank_list_0", R.layout.fragment_rank_list);
      INNER.put("layout/fragment_ranking_0", R.layout.fragment_ranking);
      INNER.put("layout/fragment_ranking_free_0", R.layout.fragment_ranking_free);
      INNER.put("layout/fragment_ranking_free_theme_0", R.layout.fragment_ranking_free_theme);
      INNER.put("layout/fragment_recycler_0", R.layout.fragment_recycler);
      INNER.put("layout/fragment_ring_bill_0", R.layout.fragment_ring_bill);
      INNER.put("layout/fragment_ring_search_home_0", R.layout.fragment_ring_search_home);
      INNER.put("layout/fragment_ring_sheet_popular_0", R.layout.fragment_ring_sheet_popular);
      INNER.put("layout/fragment_ringtone_type_0", R.layout.fragment_ringtone_type);
      INNER.put("layout/fragment_search_0", R.layout.fragment_search);
      INNER.put("layout/fragment_search_recommend_0", R.layout.fragment_search_recommend);
      INNER.put("layout/fragment_search_result_0", R.layout.fragment_search_result);
      INNER.put("layout/fragment_search_ring_0", R.layout.fragment_search_ring);
      INNER.put("layout/fragment_search_video_0", R.layout.fragment_search_video);
      INNER.put("layout/fragment_settings_0", R.layout.fragment_settings);
      INNER.put("layout/fragment_show_rank_0", R.layout.fragment_show_rank);
      INNER.put("layout/fragment_singer_0", R.layout.fragment_singer);
      INNER.put("layout/fragment_tab_tools_0", R.layout.fragment_tab_tools);
      INNER.put("layout/fragment_tab_weather_0", R.layout.fragment_tab_weather);
      INNER.put("layout/fragment_theme_0", R.layout.fragment_theme);
      // "layout/fragment_tiktok_0" and "layout/activity_tik_tok_0" are distinct keys, spelled as
      // their resource names are.
      INNER.put("layout/fragment_tiktok_0", R.layout.fragment_tiktok);
      INNER.put("layout/fragment_top_classify_0", R.layout.fragment_top_classify);
      INNER.put("layout/fragment_top_cscy_free_ringtones_0", R.layout.fragment_top_cscy_free_ringtones);
      // The fragment_trend_detail tag leads to 200, the last case of createFragmentBinding.
      INNER.put("layout/fragment_trend_detail_0", R.layout.fragment_trend_detail);
      // The fragment_trend_list tag leads to 201, so these two trend fragments are built in
      // different methods.
      INNER.put("layout/fragment_trend_list_0", R.layout.fragment_trend_list);
      INNER.put("layout/fragment_video_0", R.layout.fragment_video);
      INNER.put("layout/fragment_video_ringtone_list_0", R.layout.fragment_video_ringtone_list);
      INNER.put("layout/fragment_video_ringtone_list_detail_0", R.layout.fragment_video_ringtone_list_detail);
      INNER.put("layout/fragment_xree_ring_0", R.layout.fragment_xree_ring);
      // head_view_home_fragment resolves to the resource id mapped to 206, in bucket 4.
      INNER.put("layout/head_view_home_fragment_0", R.layout.head_view_home_fragment);
      INNER.put("layout/home_tab_layout_0", R.layout.home_tab_layout);
      INNER.put("layout/include_splash_layout_loading_0", R.layout.include_splash_layout_loading);
      INNER.put("layout/include_title_bar_0", R.layout.include_title_bar);
      INNER.put("layout/include_title_bar_white_0", R.layout.include_title_bar_white);
      INNER.put("layout/item_agreement_0", R.layout.item_agreement);
      INNER.put("layout/item_bell_list_0", R.layout.item_bell_list);
      INNER.put("layout/item_call_video_0", R.layout.item_call_video);
      INNER.put("layout/item_current_ring_0", R.layout.item_current_ring);
      INNER.put("layout/item_favorite_video_0", R.layout.item_favorite_video);
      INNER.put("layout/item_feature_classify_0", R.layout.item_feature_classify);
      INNER.put("layout/item_feature_ringtone_0", R.layout.item_feature_ringtone);
      INNER.put("layout/item_find_music_0", R.layout.item_find_music);
      INNER.put("layout/item_find_ranking_0", R.layout.item_find_ranking);
      INNER.put("layout/item_find_ranking_layout_0", R.layout.item_find_ranking_layout);
      INNER.put("layout/item_free_home_vp_layout_0", R.layout.item_free_home_vp_layout);
      INNER.put("layout/item_free_hot_0", R.layout.item_free_hot);
      INNER.put("layout/item_free_hot_tab_0", R.layout.item_free_hot_tab);
      INNER.put("layout/item_home_banner_detail_0", R.layout.item_home_banner_detail);
      INNER.put("layout/item_home_fragment_0", R.layout.item_home_fragment);
      INNER.put("layout/item_home_item_tag_layout_0", R.layout.item_home_item_tag_layout);
      INNER.put("layout/item_home_ringtone_type_0", R.layout.item_home_ringtone_type);
      INNER.put("layout/item_home_top_layout_0", R.layout.item_home_top_layout);
      INNER.put("layout/item_home_vp_layout_0", R.layout.item_home_vp_layout);
      INNER.put("layout/item_hot_ringtone_0", R.layout.item_hot_ringtone);
      INNER.put("layout/item_language_0", R.layout.item_language);
      INNER.put("layout/item_local_layout_0", R.layout.item_local_layout);
      INNER.put("layout/item_local_ring_0", R.layout.item_local_ring);
      INNER.put("layout/item_mine_vip_0", R.layout.item_mine_vip);
      INNER.put("layout/item_more_sheet_0", R.layout.item_more_sheet);
      INNER.put("layout/item_music_template_0", R.layout.item_music_template);
      INNER.put("layout/item_qw_recently_ring_0", R.layout.item_qw_recently_ring);
      INNER.put("layout/item_qw_video_details_0", R.layout.item_qw_video_details);
      INNER.put("layout/item_ranking_music_0", R.layout.item_ranking_music);
      INNER.put("layout/item_ranking_type_0", R.layout.item_ranking_type);
      // item_recently_ring and item_recently_ring2 are separate keys. The second key is one
      // character longer, so neither lookup can return the other's resource id.
      INNER.put("layout/item_recently_ring_0", R.layout.item_recently_ring);
      INNER.put("layout/item_recently_ring2_0", R.layout.item_recently_ring2);
      INNER.put("layout/item_ring_bell_0", R.layout.item_ring_bell);
      INNER.put("layout/item_ring_list_0", R.layout.item_ring_list);
      INNER.put("layout/item_ring_search_home_0", R.layout.item_ring_search_home);
      INNER.put("layout/item_ringtone_type_selector_0", R.layout.item_ringtone_type_selector);
      INNER.put("layout/item_scene_layout_0", R.layout.item_scene_layout);
      INNER.put("layout/item_search_discovered_0", R.layout.item_search_discovered);
      INNER.put("layout/item_search_ring_0", R.layout.item_search_ring);
      // The item_search_video tag leads to 250, the last case of createFragmentItemBinding.
      INNER.put("layout/item_search_video_0", R.layout.item_search_video);
      // The item_set_charge_sing tag leads to 251, the first case of createItemBinding.
      INNER.put("layout/item_set_charge_sing_0", R.layout.item_set_charge_sing);
      INNER.put("layout/item_set_timer_0", R.layout.item_set_timer);
      INNER.put("layout/item_simple_list_text_0", R.layout.item_simple_list_text);
      INNER.put("layout/item_singer_0", R.layout.item_singer);
      INNER.put("layout/item_singer2_0", R.layout.item_singer2);
      INNER.put("layout/item_singer_label_0", R.layout.item_singer_label);
      INNER.put("layout/item_singer_layout_0", R.layout.item_singer_layout);
      INNER.put("layout/item_song_sheet_0", R.layout.item_song_sheet);
      INNER.put("layout/item_tag_0", R.layout.item_tag);
      INNER.put("layout/item_theme_0", R.layout.item_theme);
      INNER.put("layout/item_theme_select_second_0", R.layout.item_theme_select_second);
      INNER.put("layout/item_top_classify_0", R.layout.item_top_classify);
      INNER.put("layout/item_trend_detail_0", R.layout.item_trend_detail);
      // item_vip resolves to the resource id mapped to 264, which createItemBinding builds.
      // item_mine_vip, a few entries up, leads to 234 instead.
      INNER.put("layout/item_vip_0", R.layout.item_vip);
      INNER.put("layout/layout_list_empty_view_0", R.layout.layout_list_empty_view);
      INNER.put("layout/local_ringtone_empty_layout_0", R.layout.local_ringtone_empty_layout);
      INNER.put("layout/more_bottom_sheet_dialog_0", R.layout.more_bottom_sheet_dialog);
      INNER.put("layout/music_more_bottom_dialog_0", R.layout.music_more_bottom_dialog);
      INNER.put("layout/play_bottom_sheet_dialog_0", R.layout.play_bottom_sheet_dialog);
      INNER.put("layout/popupwindow_edit_ring_bill_0", R.layout.popupwindow_edit_ring_bill);
      INNER.put("layout/popupwindow_edit_ring_sheet_0", R.layout.popupwindow_edit_ring_sheet);
      INNER.put("layout/popupwindow_ringtone_type_selector_0", R.layout.popupwindow_ringtone_type_selector);
      INNER.put("layout/set_income_call_video_bottom_sheet_dialog_0", R.layout.set_income_call_video_bottom_sheet_dialog);
      // The final entry. After this block the map holds 274 keys, one for each create-method case.
      INNER.put("layout/tab_home_title_0", R.layout.tab_home_title);
    }
  }

  /**
   * Holds the table read by convertBrIdToString. As with LayoutIdLookup, it is built only when the
   * method first reads it.
   */
  private abstract static class BrIdLookup {
    /**
     * Capacity 1 matches the single put below.
     */
    static final SparseArray<String> INNER = new SparseArray<String>(1);

    static {
      // Id 0 is the only key, so convertBrIdToString returns "_all" for 0 and null for any other
      // id.
      INNER.put(0, "_all");
    }
  }
}
