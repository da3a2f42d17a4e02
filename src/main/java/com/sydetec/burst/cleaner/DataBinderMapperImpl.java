/*
 * Connects Android data binding layouts to the binding classes that wrap their inflated views, and
 * connects root view tags back to layout ids. A static SparseIntArray turns each R.layout id into
 * an internal number from 1 to 69. getDataBinder(View) switches on that number, checks the view's
 * tag against the one string that layout accepts, and constructs the matching binding.
 * getLayoutId(String) works in the other direction through the TagLookup HashMap, so a tag it
 * resolves can be passed straight back to getDataBinder. Both tables are filled in static
 * initializers, and nothing here changes them afterwards, so every method only reads them.
 */
package com.sydetec.burst.cleaner;

import android.databinding.ViewDataBinding;
import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import java.util.HashMap;

import com.sydetec.burst.cleaner.databinding.RecyclerRefreshBindingImpl;
import com.sydetec.burst.cleaner.databinding.RecyclerRefreshFragmentBindingImpl;
import com.sydetec.burst.cleaner.databinding.InstallBindingImpl;
import com.sydetec.burst.cleaner.databinding.JunkCleanBindingImpl;
import com.sydetec.burst.cleaner.databinding.LargeFileBindingImpl;
import com.sydetec.burst.cleaner.databinding.LauncherBoostBindingImpl;
import com.sydetec.burst.cleaner.databinding.SwipeRecyclerBinding;
import com.sydetec.burst.cleaner.databinding.HomeFragmentBinding;
import com.sydetec.burst.cleaner.databinding.ScanResultBinding;
import com.sydetec.burst.cleaner.databinding.ResultPageBinding;
import com.sydetec.burst.cleaner.databinding.SplashBinding;
import com.sydetec.burst.cleaner.databinding.InstallIncludesBindingImpl;
import com.sydetec.burst.cleaner.databinding.AutoCleanBindingImpl;
import com.sydetec.burst.cleaner.databinding.SplashAdBindingImpl;
import com.sydetec.burst.cleaner.databinding.AppActionsBindingImpl;
import com.sydetec.burst.cleaner.databinding.InstallActionsBindingImpl;
import com.sydetec.burst.cleaner.databinding.ProgressDialogBindingImpl;
import com.sydetec.burst.cleaner.databinding.MessageDialogBindingImpl;
import com.sydetec.burst.cleaner.databinding.HintDialogBindingImpl;
import com.sydetec.burst.cleaner.databinding.CheckDialogBindingImpl;
import com.sydetec.burst.cleaner.databinding.IconHintDialogBinding;
import com.sydetec.burst.cleaner.databinding.RatingDialogBinding;
import com.sydetec.burst.cleaner.databinding.ConfirmDialogBinding;
import com.sydetec.burst.cleaner.databinding.UpgradeDialogBinding;
import com.sydetec.burst.cleaner.databinding.HomeBinding;
import com.sydetec.burst.cleaner.databinding.RecyclerBinding;
import com.sydetec.burst.cleaner.databinding.SplashBinding2;
import com.sydetec.burst.cleaner.databinding.HomeCardsBinding;
import com.sydetec.burst.cleaner.databinding.WebViewBinding;
import com.sydetec.burst.cleaner.databinding.SquareCoverBinding;
import com.sydetec.burst.cleaner.databinding.GameBoostItemBinding;
import com.sydetec.burst.cleaner.databinding.HeaderNavDrawerBinding;
import com.sydetec.burst.cleaner.databinding.GuidePagerBinding;
import com.sydetec.burst.cleaner.databinding.AdCardBinding;
import com.sydetec.burst.cleaner.databinding.AdBannerBinding;
import com.sydetec.burst.cleaner.databinding.AdResultBindingImpl;
import com.sydetec.burst.cleaner.databinding.ResultBindingImpl;
import com.sydetec.burst.cleaner.databinding.AdViewBindingImpl;
import com.sydetec.burst.cleaner.databinding.AppItemBindingImpl;
import com.sydetec.burst.cleaner.databinding.AppItemSecondaryBindingImpl;
import com.sydetec.burst.cleaner.databinding.CleanerHomeBinding;
import com.sydetec.burst.cleaner.databinding.ProcessItemBinding;
import com.sydetec.burst.cleaner.databinding.GameBoostItemBinding2;
import com.sydetec.burst.cleaner.databinding.IgnoreItemBinding;
import com.sydetec.burst.cleaner.databinding.NotificationItemBinding;
import com.sydetec.burst.cleaner.databinding.IgnoreTaskBinding;
import com.sydetec.burst.cleaner.databinding.IgnoreItemLayoutBinding;
import com.sydetec.burst.cleaner.databinding.JunkItemLayoutBinding;
import com.sydetec.burst.cleaner.databinding.JunkSummaryLayoutBinding;
import com.sydetec.burst.cleaner.databinding.LargeFileItemLayoutBinding;
import com.sydetec.burst.cleaner.databinding.NotificationItemLayoutBinding;
import com.sydetec.burst.cleaner.databinding.CleanerGroupItemBindingImpl;
import com.sydetec.burst.cleaner.databinding.ClickableNotificationBindingImpl;
import com.sydetec.burst.cleaner.databinding.ProcessItemBindingImpl;
import com.sydetec.burst.cleaner.databinding.HomeCardBindingImpl;
import com.sydetec.burst.cleaner.databinding.HomeBinding2;
import com.sydetec.burst.cleaner.databinding.HintBinding;
import com.sydetec.burst.cleaner.databinding.CardBinding;
import com.sydetec.burst.cleaner.databinding.LottieAuthBinding;
import com.sydetec.burst.cleaner.databinding.ListBinding;
import com.sydetec.burst.cleaner.databinding.BatteryBinding;
import com.sydetec.burst.cleaner.databinding.RemoveAdsBinding;
import com.sydetec.burst.cleaner.databinding.ProcessPageBindingImpl;
import com.sydetec.burst.cleaner.databinding.AdCardBindingImpl;
import com.sydetec.burst.cleaner.databinding.GameBoostListBindingImpl;
import com.sydetec.burst.cleaner.databinding.GameBoostDetailBindingImpl;
import com.sydetec.burst.cleaner.databinding.CountDownTextBindingImpl;
import com.sydetec.burst.cleaner.databinding.LoadingIndicatorBindingImpl;
import com.sydetec.burst.cleaner.databinding.HomeDrawerBindingImpl;

/**
 * Holds no instance state, so one instance can serve any number of lookups; all data lives in the
 * static tables. Adding a layout takes four matching edits: a LAYOUT_ constant, a put into
 * INTERNAL_LAYOUT_ID_LOOKUP with the same number, a case in getDataBinder(View) that compares the
 * layout's tag and builds its binding, and an entry in TagLookup for that tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Each LAYOUT_ constant is the internal number the static block assigns to one layout, and it
   * must equal the value passed to put for that layout: this one is 52 because activity_ad_splash
   * is stored with 52. The constants are declared alphabetically by layout name, not by value, so
   * their numbers jump around.
   */
  private static final int LAYOUT_ACTIVITYADSPLASH = 52;

  /**
   * As compile-time constants these can label switch cases, and because every one of them labels a
   * case, two constants with the same value would stop the switch from compiling, which keeps the
   * numbers distinct.
   */
  private static final int LAYOUT_ACTIVITYAPPMANAGER = 7;

  private static final int LAYOUT_ACTIVITYAUTH = 9;

  private static final int LAYOUT_ACTIVITYBACKUP = 53;

  private static final int LAYOUT_ACTIVITYBATTERYSAVER = 39;

  private static final int LAYOUT_ACTIVITYBILLING = 3;

  private static final int LAYOUT_ACTIVITYCPUCOOLER = 51;

  private static final int LAYOUT_ACTIVITYEXITAD = 44;

  private static final int LAYOUT_ACTIVITYGAMEBOOST = 25;

  private static final int LAYOUT_ACTIVITYGAMEBOOSTADD = 57;

  private static final int LAYOUT_ACTIVITYGAMEBOOSTFLOAT = 16;

  private static final int LAYOUT_ACTIVITYGAMEBOOSTLAUNCH = 60;

  private static final int LAYOUT_ACTIVITYHOME = 40;

  private static final int LAYOUT_ACTIVITYIGNORELIST = 54;

  /**
   * The lowest internal number is 1, never 0, because SparseIntArray.get returns 0 for a missing
   * key and getDataBinder reads 0 as a layout that is not in the table.
   */
  private static final int LAYOUT_ACTIVITYIGNORESELECT = 1;

  private static final int LAYOUT_ACTIVITYINSTALL = 12;

  private static final int LAYOUT_ACTIVITYJUNKCLEAN = 13;

  private static final int LAYOUT_ACTIVITYLARGEFILE = 45;

  private static final int LAYOUT_ACTIVITYLAUNCHER = 63;

  private static final int LAYOUT_ACTIVITYNOTIFICATIONIGNORE = 27;

  private static final int LAYOUT_ACTIVITYNOTIFYMANAGER = 43;

  private static final int LAYOUT_ACTIVITYPHONEBOOST = 2;

  private static final int LAYOUT_ACTIVITYRESULT = 38;

  private static final int LAYOUT_ACTIVITYSPLASH = 32;

  private static final int LAYOUT_ACTIVITYUNINSTALL = 59;

  private static final int LAYOUT_ACTIVITYUNLOCKCLEAN = 34;

  private static final int LAYOUT_DIALOGAPPOPERATION = 48;

  private static final int LAYOUT_DIALOGBACKUP = 26;

  private static final int LAYOUT_DIALOGBACKUPAPP = 67;

  private static final int LAYOUT_DIALOGBASE = 10;

  private static final int LAYOUT_DIALOGGAMEBOOSTGUIDE = 28;

  private static final int LAYOUT_DIALOGLOCKSERVICE = 46;

  private static final int LAYOUT_DIALOGNOTIFICATIONGUIDE = 18;

  private static final int LAYOUT_DIALOGRATEUS = 41;

  private static final int LAYOUT_DIALOGRATEUSFIVESTAR = 8;

  private static final int LAYOUT_DIALOGUPGRADE = 58;

  private static final int LAYOUT_FRAGMENTHOME = 23;

  private static final int LAYOUT_FRAGMENTNOTIFICATION = 61;

  private static final int LAYOUT_FRAGMENTSPLASH = 4;

  private static final int LAYOUT_FRAGMENTTOOLS = 20;

  private static final int LAYOUT_FRAGMENTWEB = 49;

  private static final int LAYOUT_GRIDITEMBATTERYSAVER = 24;

  private static final int LAYOUT_GRIDITEMGAMEBOOST = 14;

  private static final int LAYOUT_HEADERNAVDRAWER = 6;

  private static final int LAYOUT_INCLUDEHOMECONTENT = 47;

  private static final int LAYOUT_INCLUDEINSTALL = 22;

  private static final int LAYOUT_INCLUDEINSTALLUNINSTALLNOADS = 29;

  private static final int LAYOUT_INCLUDELAUNCHERBOOST = 50;

  private static final int LAYOUT_INCLUDELAUNCHERBOOSTNOADS = 36;

  private static final int LAYOUT_INCLUDEUNINSTALL = 5;

  private static final int LAYOUT_LISTITEMAPPMANAGER = 55;

  /**
   * 69 is the highest internal number and equals the size the lookup table is created with; a new
   * layout would take 70 and would also need that capacity raised to avoid growth.
   */
  private static final int LAYOUT_LISTITEMBACKUPAPP = 69;

  private static final int LAYOUT_LISTITEMCPUCOOLER = 64;

  private static final int LAYOUT_LISTITEMGAMEBOOSTADD = 42;

  private static final int LAYOUT_LISTITEMIGNORE = 33;

  private static final int LAYOUT_LISTITEMIGNORENOTIFICATION = 17;

  private static final int LAYOUT_LISTITEMIGNORESELECT = 19;

  private static final int LAYOUT_LISTITEMIGNORETITLE = 66;

  private static final int LAYOUT_LISTITEMJUNKFILE = 65;

  private static final int LAYOUT_LISTITEMJUNKFILEGROUP = 31;

  private static final int LAYOUT_LISTITEMLARGEFILE = 56;

  private static final int LAYOUT_LISTITEMNOTIFICATION = 21;

  private static final int LAYOUT_LISTITEMNOTIFICATIONGROUP = 30;

  private static final int LAYOUT_LISTITEMNOTIFICATIONGROUPITEM = 37;

  private static final int LAYOUT_LISTITEMPHONEBOOST = 62;

  private static final int LAYOUT_STUBHOMENOAD = 15;

  private static final int LAYOUT_STUBHOMEWITHAD = 68;

  private static final int LAYOUT_VIEWADVANCEDGUIDE = 11;

  private static final int LAYOUT_WIDGETRESULTCARD = 35;

  /**
   * Translates R.layout ids, which are large resource values, into the dense numbers 1 to 69 that
   * the switch uses. The initial capacity of 69 equals the number of puts below, so the array
   * holds them all without growing. Looking up an id that was never put yields 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(69);

  static {
    // The numbers here are the LAYOUT_ constants written as literals. Changing one without the
    // other sends that layout to a different case, which then compares the view's tag with another
    // layout's string and throws IllegalArgumentException.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ignore_select, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_phone_boost, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_billing, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_splash, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_uninstall, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_nav_drawer, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_app_manager, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_rate_us_five_star, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_auth, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_base, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_advanced_guide, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_install, 12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_junk_clean, 13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.grid_item_game_boost, 14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.stub_home_no_ad, 15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_game_boost_float, 16);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_ignore_notification, 17);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_notification_guide, 18);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_ignore_select, 19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tools, 20);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_notification, 21);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_install, 22);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, 23);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.grid_item_battery_saver, 24);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_game_boost, 25);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_backup, 26);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notification_ignore, 27);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_game_boost_guide, 28);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_install_uninstall_no_ads, 29);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_notification_group, 30);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_junk_file_group, 31);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, 32);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_ignore, 33);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_unlock_clean, 34);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_result_card, 35);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_launcher_boost_no_ads, 36);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_notification_group_item, 37);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_result, 38);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_battery_saver, 39);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, 40);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_rate_us, 41);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_game_boost_add, 42);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notify_manager, 43);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_exit_ad, 44);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_large_file, 45);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_lock_service, 46);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_home_content, 47);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_app_operation, 48);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_web, 49);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_launcher_boost, 50);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cpu_cooler, 51);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ad_splash, 52);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_backup, 53);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ignore_list, 54);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_app_manager, 55);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_large_file, 56);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_game_boost_add, 57);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_upgrade, 58);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_uninstall, 59);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_game_boost_launch, 60);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notification, 61);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_phone_boost, 62);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_launcher, 63);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_cpu_cooler, 64);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_junk_file, 65);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_ignore_title, 66);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_backup_app, 67);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.stub_home_with_ad, 68);
    // Last of the 69 puts; each layout resource appears once, so no later put replaces an earlier
    // mapping.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_backup_app, 69);
  }

  /**
   * Builds the binding object for a view inflated from one of these layouts. For an id outside the
   * table the result is null, not an exception. For a known id the view must carry a non-null tag
   * equal to "layout/<name>_0" for that same layout, or the method throws. Each call constructs a
   * new binding; nothing is cached here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an unknown key, so the result is 0 exactly when layoutId is
    // not one of the 69 layouts; for example R.layout.dialog_base yields 10.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only ids from the table reach the tag check, so views from other layouts may have any tag,
    // including none.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag on a known layout is reported with a RuntimeException, unlike an unknown
        // layout which yields null, so the two situations stay distinguishable to the caller.
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a new binding or throws, so no case falls through into the next
      // and the switch never ends normally for a number from 1 to 69. Each comparison calls equals
      // on the string literal, so a tag of another type, such as an Integer, just fails to match.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYIGNORESELECT: {
          // Only the exact string "layout/activity_ignore_select_0" is accepted; a view carrying
          // another table layout's tag, such as "layout/activity_ignore_list_0", falls to the
          // throw below.
          if("layout/activity_ignore_select_0".equals(tag)) {
            // The binding class for each layout is fixed by this switch alone:
            // activity_ignore_select gets RecyclerRefreshFragmentBindingImpl, while
            // activity_ignore_list, internal number 54, gets RecyclerRefreshBindingImpl.
            return new RecyclerRefreshFragmentBindingImpl(bindingComponent, view);
          }
          // The message names the expected layout and appends the tag actually found, so a view
          // inflated with the wrong root tag can be traced from the exception text.
          throw new IllegalArgumentException("The tag for activity_ignore_select is invalid. Received: " + tag);
        }
        // Internal number 2; activity_phone_boost is wrapped in ScanResultBinding, so swapping
        // that class needs only this return and its import.
        case  LAYOUT_ACTIVITYPHONEBOOST: {
          if("layout/activity_phone_boost_0".equals(tag)) {
            return new ScanResultBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_phone_boost is invalid. Received: " + tag);
        }
        // Internal number 3, bound by RemoveAdsBinding.
        case  LAYOUT_ACTIVITYBILLING: {
          if("layout/activity_billing_0".equals(tag)) {
            return new RemoveAdsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_billing is invalid. Received: " + tag);
        }
        // Internal number 4. fragment_splash gets SplashBinding2 while activity_splash, number 32,
        // gets SplashBinding, so the two similar class names belong to different layouts.
        case  LAYOUT_FRAGMENTSPLASH: {
          if("layout/fragment_splash_0".equals(tag)) {
            return new SplashBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
        }
        // Internal number 5; include_uninstall is bound by AdViewBindingImpl.
        case  LAYOUT_INCLUDEUNINSTALL: {
          if("layout/include_uninstall_0".equals(tag)) {
            return new AdViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for include_uninstall is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADERNAVDRAWER: {
          if("layout/header_nav_drawer_0".equals(tag)) {
            return new HeaderNavDrawerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for header_nav_drawer is invalid. Received: " + tag);
        }
        // Internal number 7; activity_app_manager is bound by CleanerHomeBinding.
        case  LAYOUT_ACTIVITYAPPMANAGER: {
          if("layout/activity_app_manager_0".equals(tag)) {
            return new CleanerHomeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_app_manager is invalid. Received: " + tag);
        }
        // Internal number 8. dialog_rate_us_five_star gets ConfirmDialogBinding, whereas
        // dialog_rate_us, number 41, gets RatingDialogBinding; their tags differ only by the
        // "_five_star" part, and equals tells them apart.
        case  LAYOUT_DIALOGRATEUSFIVESTAR: {
          if("layout/dialog_rate_us_five_star_0".equals(tag)) {
            return new ConfirmDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_rate_us_five_star is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUTH: {
          if("layout/activity_auth_0".equals(tag)) {
            return new LottieAuthBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_auth is invalid. Received: " + tag);
        }
        // Internal number 10, the id that getLayoutId("layout/dialog_base_0") leads to; it builds
        // MessageDialogBindingImpl.
        case  LAYOUT_DIALOGBASE: {
          if("layout/dialog_base_0".equals(tag)) {
            return new MessageDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_base is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWADVANCEDGUIDE: {
          if("layout/view_advanced_guide_0".equals(tag)) {
            return new HintBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_advanced_guide is invalid. Received: " + tag);
        }
        // Internal number 12; activity_install gets InstallBindingImpl, while activity_uninstall,
        // number 59, gets InstallIncludesBindingImpl.
        case  LAYOUT_ACTIVITYINSTALL: {
          if("layout/activity_install_0".equals(tag)) {
            return new InstallBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_install is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYJUNKCLEAN: {
          if("layout/activity_junk_clean_0".equals(tag)) {
            return new JunkCleanBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_junk_clean is invalid. Received: " + tag);
        }
        // Internal number 14. GameBoostItemBinding serves grid_item_game_boost, and
        // GameBoostItemBinding2 serves list_item_game_boost_add at 42; editing one of them leaves
        // the other layout unaffected.
        case  LAYOUT_GRIDITEMGAMEBOOST: {
          if("layout/grid_item_game_boost_0".equals(tag)) {
            return new GameBoostItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for grid_item_game_boost is invalid. Received: " + tag);
        }
        // Internal number 15. stub_home_no_ad gets HomeCardBindingImpl, while stub_home_with_ad,
        // number 68, gets HomeBinding2.
        case  LAYOUT_STUBHOMENOAD: {
          if("layout/stub_home_no_ad_0".equals(tag)) {
            return new HomeCardBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for stub_home_no_ad is invalid. Received: " + tag);
        }
        // Internal number 16; activity_game_boost_float is bound by CountDownTextBindingImpl.
        case  LAYOUT_ACTIVITYGAMEBOOSTFLOAT: {
          if("layout/activity_game_boost_float_0".equals(tag)) {
            return new CountDownTextBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_game_boost_float is invalid. Received: " + tag);
        }
        // Internal number 17. list_item_ignore_notification gets NotificationItemBinding;
        // list_item_notification, number 21, gets NotificationItemLayoutBinding.
        case  LAYOUT_LISTITEMIGNORENOTIFICATION: {
          if("layout/list_item_ignore_notification_0".equals(tag)) {
            return new NotificationItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_ignore_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNOTIFICATIONGUIDE: {
          if("layout/dialog_notification_guide_0".equals(tag)) {
            return new IconHintDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_notification_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMIGNORESELECT: {
          if("layout/list_item_ignore_select_0".equals(tag)) {
            return new IgnoreTaskBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_ignore_select is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOOLS: {
          if("layout/fragment_tools_0".equals(tag)) {
            return new HomeCardsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tools is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMNOTIFICATION: {
          if("layout/list_item_notification_0".equals(tag)) {
            return new NotificationItemLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_notification is invalid. Received: " + tag);
        }
        // Internal number 22. include_install gets AdCardBinding, whereas activity_exit_ad, number
        // 44, gets AdCardBindingImpl.
        case  LAYOUT_INCLUDEINSTALL: {
          if("layout/include_install_0".equals(tag)) {
            return new AdCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for include_install is invalid. Received: " + tag);
        }
        // Internal number 23; fragment_home gets HomeBinding, separate from HomeBinding2 used for
        // stub_home_with_ad.
        case  LAYOUT_FRAGMENTHOME: {
          if("layout/fragment_home_0".equals(tag)) {
            return new HomeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_GRIDITEMBATTERYSAVER: {
          if("layout/grid_item_battery_saver_0".equals(tag)) {
            return new SquareCoverBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for grid_item_battery_saver is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGAMEBOOST: {
          if("layout/activity_game_boost_0".equals(tag)) {
            return new GameBoostDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_game_boost is invalid. Received: " + tag);
        }
        // Internal number 26. dialog_backup gets ProgressDialogBindingImpl; dialog_backup_app,
        // number 67, gets InstallActionsBindingImpl.
        case  LAYOUT_DIALOGBACKUP: {
          if("layout/dialog_backup_0".equals(tag)) {
            return new ProgressDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_backup is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTIFICATIONIGNORE: {
          if("layout/activity_notification_ignore_0".equals(tag)) {
            return new SwipeRecyclerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_notification_ignore is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGAMEBOOSTGUIDE: {
          if("layout/dialog_game_boost_guide_0".equals(tag)) {
            return new HintDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_game_boost_guide is invalid. Received: " + tag);
        }
        // Internal number 29; include_install_uninstall_no_ads is bound by AdBannerBinding.
        case  LAYOUT_INCLUDEINSTALLUNINSTALLNOADS: {
          if("layout/include_install_uninstall_no_ads_0".equals(tag)) {
            return new AdBannerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for include_install_uninstall_no_ads is invalid. Received: " + tag);
        }
        // Internal number 30. The group layout gets CleanerGroupItemBindingImpl, and its child
        // layout list_item_notification_group_item, number 37, gets
        // ClickableNotificationBindingImpl.
        case  LAYOUT_LISTITEMNOTIFICATIONGROUP: {
          if("layout/list_item_notification_group_0".equals(tag)) {
            return new CleanerGroupItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_notification_group is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMJUNKFILEGROUP: {
          if("layout/list_item_junk_file_group_0".equals(tag)) {
            return new JunkSummaryLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_junk_file_group is invalid. Received: " + tag);
        }
        // Internal number 32; activity_splash is bound by SplashBinding.
        case  LAYOUT_ACTIVITYSPLASH: {
          if("layout/activity_splash_0".equals(tag)) {
            return new SplashBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        // Internal number 33. list_item_ignore gets IgnoreItemBinding, and list_item_ignore_title,
        // number 66, gets IgnoreItemLayoutBinding.
        case  LAYOUT_LISTITEMIGNORE: {
          if("layout/list_item_ignore_0".equals(tag)) {
            return new IgnoreItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_ignore is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUNLOCKCLEAN: {
          if("layout/activity_unlock_clean_0".equals(tag)) {
            return new AutoCleanBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_unlock_clean is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETRESULTCARD: {
          if("layout/widget_result_card_0".equals(tag)) {
            return new CardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for widget_result_card is invalid. Received: " + tag);
        }
        // Internal number 36. The no_ads variant gets ResultBindingImpl, while
        // include_launcher_boost, number 50, gets AdResultBindingImpl.
        case  LAYOUT_INCLUDELAUNCHERBOOSTNOADS: {
          if("layout/include_launcher_boost_no_ads_0".equals(tag)) {
            return new ResultBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for include_launcher_boost_no_ads is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMNOTIFICATIONGROUPITEM: {
          if("layout/list_item_notification_group_item_0".equals(tag)) {
            return new ClickableNotificationBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_notification_group_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESULT: {
          if("layout/activity_result_0".equals(tag)) {
            return new ResultPageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBATTERYSAVER: {
          if("layout/activity_battery_saver_0".equals(tag)) {
            return new BatteryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_battery_saver is invalid. Received: " + tag);
        }
        // Internal number 40; activity_home is bound by HomeDrawerBindingImpl.
        case  LAYOUT_ACTIVITYHOME: {
          if("layout/activity_home_0".equals(tag)) {
            return new HomeDrawerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRATEUS: {
          if("layout/dialog_rate_us_0".equals(tag)) {
            return new RatingDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_rate_us is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMGAMEBOOSTADD: {
          if("layout/list_item_game_boost_add_0".equals(tag)) {
            return new GameBoostItemBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_game_boost_add is invalid. Received: " + tag);
        }
        // Internal number 43; activity_notify_manager is bound by HomeFragmentBinding.
        case  LAYOUT_ACTIVITYNOTIFYMANAGER: {
          if("layout/activity_notify_manager_0".equals(tag)) {
            return new HomeFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_notify_manager is invalid. Received: " + tag);
        }
        // Internal number 44; activity_exit_ad is bound by AdCardBindingImpl.
        case  LAYOUT_ACTIVITYEXITAD: {
          if("layout/activity_exit_ad_0".equals(tag)) {
            return new AdCardBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_exit_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLARGEFILE: {
          if("layout/activity_large_file_0".equals(tag)) {
            return new LargeFileBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_large_file is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOCKSERVICE: {
          if("layout/dialog_lock_service_0".equals(tag)) {
            return new CheckDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_lock_service is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEHOMECONTENT: {
          if("layout/include_home_content_0".equals(tag)) {
            return new GuidePagerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for include_home_content is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAPPOPERATION: {
          if("layout/dialog_app_operation_0".equals(tag)) {
            return new AppActionsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_app_operation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEB: {
          if("layout/fragment_web_0".equals(tag)) {
            return new WebViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDELAUNCHERBOOST: {
          if("layout/include_launcher_boost_0".equals(tag)) {
            return new AdResultBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for include_launcher_boost is invalid. Received: " + tag);
        }
        // Internal number 51; activity_cpu_cooler is bound by ProcessPageBindingImpl.
        case  LAYOUT_ACTIVITYCPUCOOLER: {
          if("layout/activity_cpu_cooler_0".equals(tag)) {
            return new ProcessPageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_cpu_cooler is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADSPLASH: {
          if("layout/activity_ad_splash_0".equals(tag)) {
            return new SplashAdBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_ad_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBACKUP: {
          if("layout/activity_backup_0".equals(tag)) {
            return new ListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_backup is invalid. Received: " + tag);
        }
        // Internal number 54; activity_ignore_list is bound by RecyclerRefreshBindingImpl.
        case  LAYOUT_ACTIVITYIGNORELIST: {
          if("layout/activity_ignore_list_0".equals(tag)) {
            return new RecyclerRefreshBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_ignore_list is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMAPPMANAGER: {
          if("layout/list_item_app_manager_0".equals(tag)) {
            return new AppItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_app_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMLARGEFILE: {
          if("layout/list_item_large_file_0".equals(tag)) {
            return new LargeFileItemLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_large_file is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGAMEBOOSTADD: {
          if("layout/activity_game_boost_add_0".equals(tag)) {
            return new GameBoostListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_game_boost_add is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUPGRADE: {
          if("layout/dialog_upgrade_0".equals(tag)) {
            return new UpgradeDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_upgrade is invalid. Received: " + tag);
        }
        // Internal number 59; activity_uninstall is bound by InstallIncludesBindingImpl.
        case  LAYOUT_ACTIVITYUNINSTALL: {
          if("layout/activity_uninstall_0".equals(tag)) {
            return new InstallIncludesBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_uninstall is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGAMEBOOSTLAUNCH: {
          if("layout/activity_game_boost_launch_0".equals(tag)) {
            return new LoadingIndicatorBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_game_boost_launch is invalid. Received: " + tag);
        }
        // Internal number 61; fragment_notification is bound by RecyclerBinding.
        case  LAYOUT_FRAGMENTNOTIFICATION: {
          if("layout/fragment_notification_0".equals(tag)) {
            return new RecyclerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notification is invalid. Received: " + tag);
        }
        // Internal number 62. list_item_phone_boost gets ProcessItemBindingImpl, while
        // list_item_cpu_cooler, number 64, gets ProcessItemBinding.
        case  LAYOUT_LISTITEMPHONEBOOST: {
          if("layout/list_item_phone_boost_0".equals(tag)) {
            return new ProcessItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_phone_boost is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLAUNCHER: {
          if("layout/activity_launcher_0".equals(tag)) {
            return new LauncherBoostBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_launcher is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMCPUCOOLER: {
          if("layout/list_item_cpu_cooler_0".equals(tag)) {
            return new ProcessItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_cpu_cooler is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMJUNKFILE: {
          if("layout/list_item_junk_file_0".equals(tag)) {
            return new JunkItemLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_junk_file is invalid. Received: " + tag);
        }
        // Internal number 66; list_item_ignore_title is bound by IgnoreItemLayoutBinding.
        case  LAYOUT_LISTITEMIGNORETITLE: {
          if("layout/list_item_ignore_title_0".equals(tag)) {
            return new IgnoreItemLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_ignore_title is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBACKUPAPP: {
          if("layout/dialog_backup_app_0".equals(tag)) {
            return new InstallActionsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_backup_app is invalid. Received: " + tag);
        }
        case  LAYOUT_STUBHOMEWITHAD: {
          if("layout/stub_home_with_ad_0".equals(tag)) {
            return new HomeBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for stub_home_with_ad is invalid. Received: " + tag);
        }
        // Internal number 69, the last case. list_item_backup_app gets
        // AppItemSecondaryBindingImpl, while list_item_app_manager, number 55, gets
        // AppItemBindingImpl.
        case  LAYOUT_LISTITEMBACKUPAPP: {
          if("layout/list_item_backup_app_0".equals(tag)) {
            return new AppItemSecondaryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_backup_app is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in the table, because every case above returns or throws;
    // null means this mapper has no binding for that layout.
    return null;
  }

  /**
   * Variant for views given as an array. It returns null for a null or empty array and for unknown
   * ids. For a known id it checks only that the first view has a tag, throwing if it is null, and
   * then also returns null, so no binding is created from an array here in any case.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Tested before views[0] is read, so an empty array returns null instead of raising
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view method: 0 means the id is not one of the 69 layouts.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first element's tag is examined; the remaining views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Both the unknown-id path and the known-id path with a non-null tag end here with null.
    return null;
  }

  /**
   * Inverse of the tag check in getDataBinder(View): a root tag such as "layout/dialog_base_0"
   * becomes R.layout.dialog_base, whose internal number 10 then selects MessageDialogBindingImpl.
   * A null or unmatched tag gives 0, and passing 0 on to getDataBinder yields null because 0 is
   * never stored as a key in INTERNAL_LAYOUT_ID_LOOKUP.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching TagLookup, so it does not trigger that class's
    // initialization.
    if (tag == null) {
      return 0;
    }
    // The first access to TagLookup runs its static block, so the map is filled on the first
    // non-null lookup rather than when this class loads. The JVM runs class initialization once
    // under a lock, so concurrent first calls all see the fully filled map.
    Integer tmpVal = TagLookup.TAG_TO_LAYOUT_ID.get(tag);
    // An unmatched tag gives a null Integer, which is turned into 0 here because unboxing null
    // straight to int would throw NullPointerException. Matching is exact and case-sensitive, so a
    // tag without the "_0" suffix also yields 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Holds nothing but the tag map, so its static block runs only when getLayoutId first reaches a
   * non-null tag, and never if that method is not called.
   */
  private static class TagLookup {
    /**
     * Keys are root tags and values are R.layout ids, the same ids used as keys in
     * INTERNAL_LAYOUT_ID_LOOKUP. The constructor argument is only a starting capacity; the HashMap
     * resizes as the 69 entries are added.
     */
    static final HashMap<String, Integer> TAG_TO_LAYOUT_ID = new HashMap<>(51);

    static {
      // Every key has the form "layout/" + layout name + "_0". It must be exactly the string the
      // matching case above compares against, so that a tag passed to getLayoutId(String) and the id it
      // returns reach a case that accepts that same tag. Each of the 69 layouts in
      // INTERNAL_LAYOUT_ID_LOOKUP has exactly one entry here. Insertion order does not matter for
      // a HashMap.
      TAG_TO_LAYOUT_ID.put("layout/activity_cpu_cooler_0", R.layout.activity_cpu_cooler);
      // Resolves to the id stored with internal number 48, whose case builds
      // AppActionsBindingImpl.
      TAG_TO_LAYOUT_ID.put("layout/dialog_app_operation_0", R.layout.dialog_app_operation);
      TAG_TO_LAYOUT_ID.put("layout/dialog_game_boost_guide_0", R.layout.dialog_game_boost_guide);
      TAG_TO_LAYOUT_ID.put("layout/activity_app_manager_0", R.layout.activity_app_manager);
      TAG_TO_LAYOUT_ID.put("layout/fragment_notification_0", R.layout.fragment_notification);
      TAG_TO_LAYOUT_ID.put("layout/activity_game_boost_add_0", R.layout.activity_game_boost_add);
      TAG_TO_LAYOUT_ID.put("layout/include_launcher_boost_no_ads_0", R.layout.include_launcher_boost_no_ads);
      TAG_TO_LAYOUT_ID.put("layout/dialog_rate_us_0", R.layout.dialog_rate_us);
      TAG_TO_LAYOUT_ID.put("layout/activity_notification_ignore_0", R.layout.activity_notification_ignore);
      TAG_TO_LAYOUT_ID.put("layout/dialog_backup_0", R.layout.dialog_backup);
      TAG_TO_LAYOUT_ID.put("layout/list_item_app_manager_0", R.layout.list_item_app_manager);
      TAG_TO_LAYOUT_ID.put("layout/activity_result_0", R.layout.activity_result);
      TAG_TO_LAYOUT_ID.put("layout/fragment_home_0", R.layout.fragment_home);
      TAG_TO_LAYOUT_ID.put("layout/list_item_ignore_0", R.layout.list_item_ignore);
      TAG_TO_LAYOUT_ID.put("layout/activity_billing_0", R.layout.activity_billing);
      TAG_TO_LAYOUT_ID.put("layout/list_item_large_file_0", R.layout.list_item_large_file);
      TAG_TO_LAYOUT_ID.put("layout/activity_junk_clean_0", R.layout.activity_junk_clean);
      TAG_TO_LAYOUT_ID.put("layout/activity_battery_saver_0", R.layout.activity_battery_saver);
      TAG_TO_LAYOUT_ID.put("layout/list_item_ignore_title_0", R.layout.list_item_ignore_title);
      TAG_TO_LAYOUT_ID.put("layout/dialog_notification_guide_0", R.layout.dialog_notification_guide);
      TAG_TO_LAYOUT_ID.put("layout/grid_item_game_boost_0", R.layout.grid_item_game_boost);
      TAG_TO_LAYOUT_ID.put("layout/activity_game_boost_launch_0", R.layout.activity_game_boost_launch);
      TAG_TO_LAYOUT_ID.put("layout/dialog_upgrade_0", R.layout.dialog_upgrade);
      TAG_TO_LAYOUT_ID.put("layout/fragment_web_0", R.layout.fragment_web);
      // A separate key from "layout/dialog_rate_us_0"; lookups need an exact match, so neither tag
      // ever resolves to the other layout.
      TAG_TO_LAYOUT_ID.put("layout/dialog_rate_us_five_star_0", R.layout.dialog_rate_us_five_star);
      TAG_TO_LAYOUT_ID.put("layout/include_launcher_boost_0", R.layout.include_launcher_boost);
      TAG_TO_LAYOUT_ID.put("layout/stub_home_with_ad_0", R.layout.stub_home_with_ad);
      TAG_TO_LAYOUT_ID.put("layout/fragment_splash_0", R.layout.fragment_splash);
      TAG_TO_LAYOUT_ID.put("layout/grid_item_battery_saver_0", R.layout.grid_item_battery_saver);
      TAG_TO_LAYOUT_ID.put("layout/dialog_backup_app_0", R.layout.dialog_backup_app);
      TAG_TO_LAYOUT_ID.put("layout/list_item_notification_0", R.layout.list_item_notification);
      TAG_TO_LAYOUT_ID.put("layout/list_item_cpu_cooler_0", R.layout.list_item_cpu_cooler);
      TAG_TO_LAYOUT_ID.put("layout/dialog_base_0", R.layout.dialog_base);
      TAG_TO_LAYOUT_ID.put("layout/activity_exit_ad_0", R.layout.activity_exit_ad);
      TAG_TO_LAYOUT_ID.put("layout/activity_auth_0", R.layout.activity_auth);
      TAG_TO_LAYOUT_ID.put("layout/activity_launcher_0", R.layout.activity_launcher);
      TAG_TO_LAYOUT_ID.put("layout/activity_uninstall_0", R.layout.activity_uninstall);
      TAG_TO_LAYOUT_ID.put("layout/list_item_ignore_notification_0", R.layout.list_item_ignore_notification);
      // Resolves to the id stored with internal number 40, whose case builds
      // HomeDrawerBindingImpl.
      TAG_TO_LAYOUT_ID.put("layout/activity_home_0", R.layout.activity_home);
      TAG_TO_LAYOUT_ID.put("layout/include_install_0", R.layout.include_install);
      TAG_TO_LAYOUT_ID.put("layout/activity_unlock_clean_0", R.layout.activity_unlock_clean);
      TAG_TO_LAYOUT_ID.put("layout/view_advanced_guide_0", R.layout.view_advanced_guide);
      TAG_TO_LAYOUT_ID.put("layout/include_home_content_0", R.layout.include_home_content);
      TAG_TO_LAYOUT_ID.put("layout/activity_game_boost_float_0", R.layout.activity_game_boost_float);
      // Resolves to the id stored with internal number 1, the lowest internal number, whose case
      // builds RecyclerRefreshFragmentBindingImpl.
      TAG_TO_LAYOUT_ID.put("layout/activity_ignore_select_0", R.layout.activity_ignore_select);
      TAG_TO_LAYOUT_ID.put("layout/activity_phone_boost_0", R.layout.activity_phone_boost);
      TAG_TO_LAYOUT_ID.put("layout/activity_notify_manager_0", R.layout.activity_notify_manager);
      TAG_TO_LAYOUT_ID.put("layout/list_item_junk_file_0", R.layout.list_item_junk_file);
      TAG_TO_LAYOUT_ID.put("layout/activity_large_file_0", R.layout.activity_large_file);
      TAG_TO_LAYOUT_ID.put("layout/list_item_junk_file_group_0", R.layout.list_item_junk_file_group);
      TAG_TO_LAYOUT_ID.put("layout/activity_backup_0", R.layout.activity_backup);
      TAG_TO_LAYOUT_ID.put("layout/include_uninstall_0", R.layout.include_uninstall);
      TAG_TO_LAYOUT_ID.put("layout/widget_result_card_0", R.layout.widget_result_card);
      TAG_TO_LAYOUT_ID.put("layout/activity_install_0", R.layout.activity_install);
      TAG_TO_LAYOUT_ID.put("layout/list_item_notification_group_0", R.layout.list_item_notification_group);
      TAG_TO_LAYOUT_ID.put("layout/stub_home_no_ad_0", R.layout.stub_home_no_ad);
      TAG_TO_LAYOUT_ID.put("layout/header_nav_drawer_0", R.layout.header_nav_drawer);
      TAG_TO_LAYOUT_ID.put("layout/list_item_phone_boost_0", R.layout.list_item_phone_boost);
      TAG_TO_LAYOUT_ID.put("layout/activity_ignore_list_0", R.layout.activity_ignore_list);
      // Resolves to the id stored with internal number 29, whose case builds AdBannerBinding.
      TAG_TO_LAYOUT_ID.put("layout/include_install_uninstall_no_ads_0", R.layout.include_install_uninstall_no_ads);
      TAG_TO_LAYOUT_ID.put("layout/activity_splash_0", R.layout.activity_splash);
      TAG_TO_LAYOUT_ID.put("layout/dialog_lock_service_0", R.layout.dialog_lock_service);
      TAG_TO_LAYOUT_ID.put("layout/list_item_notification_group_item_0", R.layout.list_item_notification_group_item);
      TAG_TO_LAYOUT_ID.put("layout/list_item_ignore_select_0", R.layout.list_item_ignore_select);
      TAG_TO_LAYOUT_ID.put("layout/list_item_backup_app_0", R.layout.list_item_backup_app);
      TAG_TO_LAYOUT_ID.put("layout/fragment_tools_0", R.layout.fragment_tools);
      TAG_TO_LAYOUT_ID.put("layout/activity_game_boost_0", R.layout.activity_game_boost);
      TAG_TO_LAYOUT_ID.put("layout/activity_ad_splash_0", R.layout.activity_ad_splash);
      // Resolves to the id stored with internal number 42, whose case builds
      // GameBoostItemBinding2.
      TAG_TO_LAYOUT_ID.put("layout/list_item_game_boost_add_0", R.layout.list_item_game_boost_add);
    }
  }
}
