/*
 * Maps this module's data-bound layouts to their binding classes for the androidx data binding
 * runtime, which calls in through the DataBinderMapper overrides. getDataBinder turns a layout
 * resource id into a private number from 1 to 60 through INTERNAL_LAYOUT_ID_LOOKUP. It then checks
 * the root view's tag against the expected folder-and-name string and builds the matching
 * *BindingImpl from the given component and view. getLayoutId goes the other way, from a tag
 * string to a layout id through InnerLayoutIdLookup, and convertBrIdToString turns a numeric
 * binding variable id into its name through InnerBrLookup. collectDependencies lists three more
 * mappers.
 */
package com.elneren.shomecam;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elneren.shomecam.databinding.ActAddDeviceBindingImpl;
import com.elneren.shomecam.databinding.ActAddFeedPlanBindingImpl;
import com.elneren.shomecam.databinding.ActAddShareUserBindingImpl;
import com.elneren.shomecam.databinding.ActApApiringBindingImpl;
import com.elneren.shomecam.databinding.ActBaseOfflineExitBindingImpl;
import com.elneren.shomecam.databinding.ActBleCheckBindingImpl;
import com.elneren.shomecam.databinding.ActBluetoothApiringBindingImpl;
import com.elneren.shomecam.databinding.ActBusinessBindingImpl;
import com.elneren.shomecam.databinding.ActCameraLiveBindingImpl;
import com.elneren.shomecam.databinding.ActCloudStorageSettingBindingImpl;
import com.elneren.shomecam.databinding.ActContactCompanyBindingImpl;
import com.elneren.shomecam.databinding.ActContactUsBindingImpl;
import com.elneren.shomecam.databinding.ActEditFeedPlanBindingImpl;
import com.elneren.shomecam.databinding.ActEditOwnerBindingImpl;
import com.elneren.shomecam.databinding.ActEditShareUserBindingImpl;
import com.elneren.shomecam.databinding.ActFeedPlanListBindingImpl;
import com.elneren.shomecam.databinding.ActGeneralSettingBindingImpl;
import com.elneren.shomecam.databinding.ActGuideBindingImpl;
import com.elneren.shomecam.databinding.ActMainBindingImpl;
import com.elneren.shomecam.databinding.ActPayCloudBindingImpl;
import com.elneren.shomecam.databinding.ActPlaybackBindingImpl;
import com.elneren.shomecam.databinding.ActPrivacyPolicyBindingImpl;
import com.elneren.shomecam.databinding.ActSdCardStorageSettingBindingImpl;
import com.elneren.shomecam.databinding.ActSdTimelinePlaybackBindingImpl;
import com.elneren.shomecam.databinding.ActSearchApPairingDeviceBindingImpl;
import com.elneren.shomecam.databinding.ActServiceTermsBindingImpl;
import com.elneren.shomecam.databinding.ActSettingBindingImpl;
import com.elneren.shomecam.databinding.ActSettingDeviceWifiBindingImpl;
import com.elneren.shomecam.databinding.ActSettingP2pServerBindingImpl;
import com.elneren.shomecam.databinding.ActShareUserManageBindingImpl;
import com.elneren.shomecam.databinding.ActShowLocalVideoBindingImpl;
import com.elneren.shomecam.databinding.ActShowLocalVideoBindingLandImpl;
import com.elneren.shomecam.databinding.ActSplashBindingImpl;
import com.elneren.shomecam.databinding.ActTestP2pPageBindingImpl;
import com.elneren.shomecam.databinding.ActTimingManageBindingImpl;
import com.elneren.shomecam.databinding.ActivityAlbumBindingImpl;
import com.elneren.shomecam.databinding.ActivityCloudAllBindingImpl;
import com.elneren.shomecam.databinding.ActivityConnectWifiBindingImpl;
import com.elneren.shomecam.databinding.ActivityFilesplayBindingImpl;
import com.elneren.shomecam.databinding.ActivityImageDetailPagerBindingImpl;
import com.elneren.shomecam.databinding.ActivityScannerBindingImpl;
import com.elneren.shomecam.databinding.ActivitySettingAlarmBindingImpl;
import com.elneren.shomecam.databinding.ActivitySettingSdcardBindingImpl;
import com.elneren.shomecam.databinding.ActivityWxshowBindingImpl;
import com.elneren.shomecam.databinding.DlgFeedRecordListBindingImpl;
import com.elneren.shomecam.databinding.DlgScanDeviceBindingImpl;
import com.elneren.shomecam.databinding.FragmentCameralistBindingImpl;
import com.elneren.shomecam.databinding.FrgUserinfoBindingImpl;
import com.elneren.shomecam.databinding.ItemAdBindingImpl;
import com.elneren.shomecam.databinding.ItemCloudEventBindingImpl;
import com.elneren.shomecam.databinding.ItemCloudVideoBindingImpl;
import com.elneren.shomecam.databinding.ItemDeviceBindingImpl;
import com.elneren.shomecam.databinding.ItemDeviceGridBindingImpl;
import com.elneren.shomecam.databinding.ItemFeatureBindingImpl;
import com.elneren.shomecam.databinding.ItemFeedRecordBindingImpl;
import com.elneren.shomecam.databinding.ItemGoodBindingImpl;
import com.elneren.shomecam.databinding.ItemMoreBtnBindingImpl;
import com.elneren.shomecam.databinding.ItemPlanBindingImpl;
import com.elneren.shomecam.databinding.ItemScanBleDeviceBindingImpl;
import com.elneren.shomecam.databinding.ItemSdPlayBindingImpl;
import com.elneren.shomecam.databinding.ItemShareUserBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every override answers only for the layouts listed here. It returns null or 0 for anything else,
 * which tells the caller that this mapper has no entry for that layout, tag or id.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * The private layout numbers run from 1 to 60 with no gaps, in alphabetical order of the
     * layout names. No layout uses 0, because SparseIntArray.get returns 0 for a missing key and
     * getDataBinder counts any value above 0 as a hit. A new layout needs four things: a new
     * positive number here, a put in the static block, a case in the switch, and a tag entry in
     * InnerLayoutIdLookup.
     */
    private static final int LAYOUT_ACTADDDEVICE = 1;
    private static final int LAYOUT_ACTADDFEEDPLAN = 2;
    private static final int LAYOUT_ACTADDSHAREUSER = 3;
    private static final int LAYOUT_ACTAPAPIRING = 4;
    private static final int LAYOUT_ACTBASEOFFLINEEXIT = 5;
    private static final int LAYOUT_ACTBLECHECK = 6;
    private static final int LAYOUT_ACTBLUETOOTHAPIRING = 7;
    private static final int LAYOUT_ACTBUSINESS = 8;
    private static final int LAYOUT_ACTCAMERALIVE = 9;
    private static final int LAYOUT_ACTCLOUDSTORAGESETTING = 10;
    private static final int LAYOUT_ACTCONTACTCOMPANY = 11;
    private static final int LAYOUT_ACTCONTACTUS = 12;
    private static final int LAYOUT_ACTEDITFEEDPLAN = 13;
    private static final int LAYOUT_ACTEDITOWNER = 14;
    private static final int LAYOUT_ACTEDITSHAREUSER = 15;
    private static final int LAYOUT_ACTFEEDPLANLIST = 16;
    private static final int LAYOUT_ACTGENERALSETTING = 17;
    private static final int LAYOUT_ACTGUIDE = 18;
    /**
     * Used in the worked example on getDataBinder: act_main comes nineteenth alphabetically, so it
     * gets 19.
     */
    private static final int LAYOUT_ACTMAIN = 19;
    private static final int LAYOUT_ACTPAYCLOUD = 20;
    private static final int LAYOUT_ACTPLAYBACK = 21;
    private static final int LAYOUT_ACTPRIVACYPOLICY = 22;
    private static final int LAYOUT_ACTSDCARDSTORAGESETTING = 23;
    private static final int LAYOUT_ACTSDTIMELINEPLAYBACK = 24;
    private static final int LAYOUT_ACTSEARCHAPPAIRINGDEVICE = 25;
    private static final int LAYOUT_ACTSERVICETERMS = 26;
    private static final int LAYOUT_ACTSETTING = 27;
    private static final int LAYOUT_ACTSETTINGDEVICEWIFI = 28;
    private static final int LAYOUT_ACTSETTINGP2PSERVER = 29;
    private static final int LAYOUT_ACTSHAREUSERMANAGE = 30;
    /**
     * This is the only layout with two accepted tags, one for the default folder and one for
     * layout-land. Both tags share this one number, and the switch tells them apart by tag.
     */
    private static final int LAYOUT_ACTSHOWLOCALVIDEO = 31;
    private static final int LAYOUT_ACTSPLASH = 32;
    private static final int LAYOUT_ACTTESTP2PPAGE = 33;
    private static final int LAYOUT_ACTTIMINGMANAGE = 34;
    /**
     * The activity_* layouts are numbered after all the act_* layouts (35 to 43) only because of
     * alphabetical order. The prefix does not change how a layout is handled.
     */
    private static final int LAYOUT_ACTIVITYALBUM = 35;
    private static final int LAYOUT_ACTIVITYCLOUDALL = 36;
    private static final int LAYOUT_ACTIVITYCONNECTWIFI = 37;
    private static final int LAYOUT_ACTIVITYFILESPLAY = 38;
    private static final int LAYOUT_ACTIVITYIMAGEDETAILPAGER = 39;
    private static final int LAYOUT_ACTIVITYSCANNER = 40;
    private static final int LAYOUT_ACTIVITYSETTINGALARM = 41;
    private static final int LAYOUT_ACTIVITYSETTINGSDCARD = 42;
    private static final int LAYOUT_ACTIVITYWXSHOW = 43;
    /**
     * The dialog, fragment and item layouts go on with the same numbering and get no special
     * handling.
     */
    private static final int LAYOUT_DLGFEEDRECORDLIST = 44;
    private static final int LAYOUT_DLGSCANDEVICE = 45;
    private static final int LAYOUT_FRAGMENTCAMERALIST = 46;
    private static final int LAYOUT_FRGUSERINFO = 47;
    private static final int LAYOUT_ITEMAD = 48;
    private static final int LAYOUT_ITEMCLOUDEVENT = 49;
    private static final int LAYOUT_ITEMCLOUDVIDEO = 50;
    private static final int LAYOUT_ITEMDEVICE = 51;
    private static final int LAYOUT_ITEMDEVICEGRID = 52;
    private static final int LAYOUT_ITEMFEATURE = 53;
    private static final int LAYOUT_ITEMFEEDRECORD = 54;
    private static final int LAYOUT_ITEMGOOD = 55;
    private static final int LAYOUT_ITEMMOREBTN = 56;
    private static final int LAYOUT_ITEMPLAN = 57;
    private static final int LAYOUT_ITEMSCANBLEDEVICE = 58;
    private static final int LAYOUT_ITEMSDPLAY = 59;
    /**
     * This is the highest number, and it equals the number of entries, which also sets the initial
     * capacity of INTERNAL_LAYOUT_ID_LOOKUP.
     */
    private static final int LAYOUT_ITEMSHAREUSER = 60;
    /**
     * Maps an R.layout resource id to its private number. The capacity of 60 matches the number of
     * puts, so the array does not have to grow while the class is initialised. It is only read
     * after the static block has finished.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(60);
    static {
        // Each put pairs one resource id with one private number. Keys must be distinct, because a
        // second put with the same resource id would replace the first and leave one layout
        // unreachable in the switch.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_add_device, LAYOUT_ACTADDDEVICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_add_feed_plan, LAYOUT_ACTADDFEEDPLAN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_add_share_user, LAYOUT_ACTADDSHAREUSER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_ap_apiring, LAYOUT_ACTAPAPIRING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_base_offline_exit, LAYOUT_ACTBASEOFFLINEEXIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_ble_check, LAYOUT_ACTBLECHECK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_bluetooth_apiring, LAYOUT_ACTBLUETOOTHAPIRING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_business, LAYOUT_ACTBUSINESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_camera_live, LAYOUT_ACTCAMERALIVE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_cloud_storage_setting, LAYOUT_ACTCLOUDSTORAGESETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_contact_company, LAYOUT_ACTCONTACTCOMPANY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_contact_us, LAYOUT_ACTCONTACTUS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_edit_feed_plan, LAYOUT_ACTEDITFEEDPLAN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_edit_owner, LAYOUT_ACTEDITOWNER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_edit_share_user, LAYOUT_ACTEDITSHAREUSER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_feed_plan_list, LAYOUT_ACTFEEDPLANLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_general_setting, LAYOUT_ACTGENERALSETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_guide, LAYOUT_ACTGUIDE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_main, LAYOUT_ACTMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_pay_cloud, LAYOUT_ACTPAYCLOUD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_playback, LAYOUT_ACTPLAYBACK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_privacy_policy, LAYOUT_ACTPRIVACYPOLICY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_sd_card_storage_setting, LAYOUT_ACTSDCARDSTORAGESETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_sd_timeline_playback, LAYOUT_ACTSDTIMELINEPLAYBACK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_search_ap_pairing_device, LAYOUT_ACTSEARCHAPPAIRINGDEVICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_service_terms, LAYOUT_ACTSERVICETERMS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_setting, LAYOUT_ACTSETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_setting_device_wifi, LAYOUT_ACTSETTINGDEVICEWIFI);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_setting_p2p_server, LAYOUT_ACTSETTINGP2PSERVER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_share_user_manage, LAYOUT_ACTSHAREUSERMANAGE);
        // act_show_local_video is registered only once. Its layout and layout-land versions share
        // one resource id, so this single entry sends both to case 31, where the tag decides the
        // binding class.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_show_local_video, LAYOUT_ACTSHOWLOCALVIDEO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_splash, LAYOUT_ACTSPLASH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_test_p2p_page, LAYOUT_ACTTESTP2PPAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_timing_manage, LAYOUT_ACTTIMINGMANAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_album, LAYOUT_ACTIVITYALBUM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cloud_all, LAYOUT_ACTIVITYCLOUDALL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_connect_wifi, LAYOUT_ACTIVITYCONNECTWIFI);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_filesplay, LAYOUT_ACTIVITYFILESPLAY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_detail_pager, LAYOUT_ACTIVITYIMAGEDETAILPAGER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scanner, LAYOUT_ACTIVITYSCANNER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_alarm, LAYOUT_ACTIVITYSETTINGALARM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_sdcard, LAYOUT_ACTIVITYSETTINGSDCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wxshow, LAYOUT_ACTIVITYWXSHOW);
        // From here on the keys cover dialog, fragment and list-item layouts. The lookup treats
        // them exactly like the screen layouts above.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_feed_record_list, LAYOUT_DLGFEEDRECORDLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_scan_device, LAYOUT_DLGSCANDEVICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cameralist, LAYOUT_FRAGMENTCAMERALIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frg_userinfo, LAYOUT_FRGUSERINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ad, LAYOUT_ITEMAD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cloud_event, LAYOUT_ITEMCLOUDEVENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cloud_video, LAYOUT_ITEMCLOUDVIDEO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device, LAYOUT_ITEMDEVICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device_grid, LAYOUT_ITEMDEVICEGRID);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feature, LAYOUT_ITEMFEATURE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feed_record, LAYOUT_ITEMFEEDRECORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_good, LAYOUT_ITEMGOOD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_more_btn, LAYOUT_ITEMMOREBTN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_plan, LAYOUT_ITEMPLAN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_scan_ble_device, LAYOUT_ITEMSCANBLEDEVICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sd_play, LAYOUT_ITEMSDPLAY);
        // This is the last of the 60 puts. Every LAYOUT_ constant needs an entry here, or its case
        // in the switch can never be reached.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_share_user, LAYOUT_ITEMSHAREUSER);
    }

    /**
     * Returns a new binding for a layout with one root view. Example: R.layout.act_main looks up
     * to 19. If the root view's tag is "layout/act_main_0", an ActMainBindingImpl is built. Any
     * other tag throws IllegalArgumentException. A layoutId that is not in the table returns null
     * without reading the view at all.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A layout id that is not in the table reads as 0, so a layout from another module skips
        // the whole block and reaches the final return null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // This check comes before the tag is read, so views of layouts this mapper does not know
        // never need a tag.
        if(localizedLayoutId > 0) {
            // The tag string names the resource folder and the layout. When one layout exists in
            // more than one folder, the tag decides which binding class is built.
            final Object tag = view.getTag();
            if(tag == null) {
                // A known layout whose root view has no tag leaves nothing to match against the
                // expected strings. It is reported as a RuntimeException, unlike the
                // IllegalArgumentException used for a tag that is present but wrong.
                throw new RuntimeException("view must have a tag");
            }
            // Each case calls equals on the constant string and passes the tag in, so a tag that
            // is not a String simply fails to match and reaches the throw. No case falls through,
            // because every branch either returns or throws.
            switch(localizedLayoutId) {
                // Only the default-folder tag is accepted here. A variant of act_add_device in
                // another folder would throw in this case until a branch for its tag is added.
                case  LAYOUT_ACTADDDEVICE: {
                    if ("layout/act_add_device_0".equals(tag)) {
                        return new ActAddDeviceBindingImpl(component, view);
                    }
                    // The received tag is joined into the message, and for a tag that is not a
                    // String, string concatenation calls its toString.
                    throw new IllegalArgumentException("The tag for act_add_device is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTADDFEEDPLAN: {
                    if ("layout/act_add_feed_plan_0".equals(tag)) {
                        return new ActAddFeedPlanBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for act_add_feed_plan is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTADDSHAREUSER: {
                    if ("layout/act_add_share_user_0".equals(tag)) {
                        return new ActAddShareUserBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for act_add_share_user is invalid. Received: " + tag);
                }
                // The constant, the tag and the binding class all use the layout's own spelling.
                // equals compares exactly and is case-sensitive, so any difference in spelling
                // lands on the throw.
                case  LAYOUT_ACTAPAPIRING: {
                    if ("layout/act_ap_apiring_0".equals(tag)) {
                        return new ActApApiringBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for act_ap_apiring is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTBASEOFFLINEEXIT: {
                    if ("layout/act_base_offline_exit_0".equals(tag)) {
                        return new ActBaseOfflineExitBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for act_base_offline_exit is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTBLECHECK: {
                    if ("layout/act_ble_check_0".equals(tag)) {
                        return new ActBleCheckBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for act_ble_check is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTBLUETOOTHAPIRING: {
                    if ("layout/act_bluetooth_apiring_0".equals(tag)) {
                        return new ActBluetoothApiringBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for act_bluetooth_apiring is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTBUSINESS: {
                    if ("layout/act_business_0".equals(tag)) {
                        return new ActBusinessBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for act_business is invalid. Received: " + tag);
                }
                // Every call builds a new binding instance with new, so nothing is cached or
                // shared between calls for the same view.
                case  LAYOUT_ACTCAMERALIVE: {
                    if ("layout/act_camera_live_0".equals(tag)) {
                        return new ActCameraLiveBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for act_camera_live is invalid. Received: " + tag);
                }
                // The number 10 matched here comes from INTERNAL_LAYOUT_ID_LOOKUP, not from the
                // resource id. Changing the put and the case label together keeps them in step.
                case  LAYOUT_ACTCLOUDSTORAGESETTING: {
                    if ("layout/act_cloud_storage_setting_0".equals(tag)) {
                        return new ActCloudStorageSettingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for act_cloud_storage_setting is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTCONTACTCOMPANY: {
                    if ("layout/act_contact_company_0".equals(tag)) {
                        return new ActContactCompanyBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for act_contact_company is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTCONTACTUS: {
                    if ("layout/act_contact_us_0".equals(tag)) {
                        return new ActContactUsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for act_contact_us is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTEDITFEEDPLAN: {
                    if ("layout/act_edit_feed_plan_0".equals(tag)) {
                        return new ActEditFeedPlanBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for act_edit_feed_plan is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTEDITOWNER: {
                    if ("layout/act_edit_owner_0".equals(tag)) {
                        return new ActEditOwnerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for act_edit_owner is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTEDITSHAREUSER: {
                    if ("layout/act_edit_share_user_0".equals(tag)) {
                        return new ActEditShareUserBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for act_edit_share_user is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTFEEDPLANLIST: {
                    if ("layout/act_feed_plan_list_0".equals(tag)) {
                        return new ActFeedPlanListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for act_feed_plan_list is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTGENERALSETTING: {
                    if ("layout/act_general_setting_0".equals(tag)) {
                        return new ActGeneralSettingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for act_general_setting is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTGUIDE: {
                    if ("layout/act_guide_0".equals(tag)) {
                        return new ActGuideBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for act_guide is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTMAIN: {
                    if ("layout/act_main_0".equals(tag)) {
                        return new ActMainBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for act_main is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTPAYCLOUD: {
                    if ("layout/act_pay_cloud_0".equals(tag)) {
                        return new ActPayCloudBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for act_pay_cloud is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTPLAYBACK: {
                    if ("layout/act_playback_0".equals(tag)) {
                        return new ActPlaybackBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for act_playback is invalid. Received: " + tag);
                }
                // Example: R.layout.act_privacy_policy maps to 22, so this case runs. A tag such
                // as "layout/act_service_terms_0" arriving here throws, even though that tag is
                // valid for case 26.
                case  LAYOUT_ACTPRIVACYPOLICY: {
                    if ("layout/act_privacy_policy_0".equals(tag)) {
                        return new ActPrivacyPolicyBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for act_privacy_policy is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTSDCARDSTORAGESETTING: {
                    if ("layout/act_sd_card_storage_setting_0".equals(tag)) {
                        return new ActSdCardStorageSettingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for act_sd_card_storage_setting is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTSDTIMELINEPLAYBACK: {
                    if ("layout/act_sd_timeline_playback_0".equals(tag)) {
                        return new ActSdTimelinePlaybackBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for act_sd_timeline_playback is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTSEARCHAPPAIRINGDEVICE: {
                    if ("layout/act_search_ap_pairing_device_0".equals(tag)) {
                        return new ActSearchApPairingDeviceBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for act_search_ap_pairing_device is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTSERVICETERMS: {
                    if ("layout/act_service_terms_0".equals(tag)) {
                        return new ActServiceTermsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for act_service_terms is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTSETTING: {
                    if ("layout/act_setting_0".equals(tag)) {
                        return new ActSettingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for act_setting is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTSETTINGDEVICEWIFI: {
                    if ("layout/act_setting_device_wifi_0".equals(tag)) {
                        return new ActSettingDeviceWifiBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for act_setting_device_wifi is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTSETTINGP2PSERVER: {
                    if ("layout/act_setting_p2p_server_0".equals(tag)) {
                        return new ActSettingP2pServerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for act_setting_p2p_server is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTSHAREUSERMANAGE: {
                    if ("layout/act_share_user_manage_0".equals(tag)) {
                        return new ActShareUserManageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for act_share_user_manage is invalid. Received: " + tag);
                }
                // This layout accepts two tags. The default-folder tag is tested first, then the
                // layout-land tag, and each builds its own binding class. The order does not
                // matter because the strings differ, but a tag from any third folder would throw.
                case  LAYOUT_ACTSHOWLOCALVIDEO: {
                    if ("layout/act_show_local_video_0".equals(tag)) {
                        return new ActShowLocalVideoBindingImpl(component, view);
                    }
                    // Example: a view whose tag is "layout-land/act_show_local_video_0" gets
                    // ActShowLocalVideoBindingLandImpl. getLayoutId maps this tag and the default
                    // one back to the same R.layout id.
                    if ("layout-land/act_show_local_video_0".equals(tag)) {
                        return new ActShowLocalVideoBindingLandImpl(component, view);
                    }
                    // Reached only when neither tag matched. The message names the layout but not
                    // the folders that were tried.
                    throw new IllegalArgumentException("The tag for act_show_local_video is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTSPLASH: {
                    if ("layout/act_splash_0".equals(tag)) {
                        return new ActSplashBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for act_splash is invalid. Received: " + tag);
                }
                // The comparison is exact, so the _0 suffix must be present. A tag ending at the
                // layout name fails.
                case  LAYOUT_ACTTESTP2PPAGE: {
                    if ("layout/act_test_p2p_page_0".equals(tag)) {
                        return new ActTestP2pPageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for act_test_p2p_page is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTTIMINGMANAGE: {
                    if ("layout/act_timing_manage_0".equals(tag)) {
                        return new ActTimingManageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for act_timing_manage is invalid. Received: " + tag);
                }
                // The activity_album layout takes number 35 only because of alphabetical order. It
                // is handled no differently from the act_* layouts.
                case  LAYOUT_ACTIVITYALBUM: {
                    if ("layout/activity_album_0".equals(tag)) {
                        return new ActivityAlbumBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_album is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCLOUDALL: {
                    if ("layout/activity_cloud_all_0".equals(tag)) {
                        return new ActivityCloudAllBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_cloud_all is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCONNECTWIFI: {
                    if ("layout/activity_connect_wifi_0".equals(tag)) {
                        return new ActivityConnectWifiBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_connect_wifi is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYFILESPLAY: {
                    if ("layout/activity_filesplay_0".equals(tag)) {
                        return new ActivityFilesplayBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_filesplay is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYIMAGEDETAILPAGER: {
                    if ("layout/activity_image_detail_pager_0".equals(tag)) {
                        return new ActivityImageDetailPagerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_image_detail_pager is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSCANNER: {
                    if ("layout/activity_scanner_0".equals(tag)) {
                        return new ActivityScannerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_scanner is invalid. Received: " + tag);
                }
                // The tag is built from the layout name, not the constant name. Renaming a
                // constant needs no change here, but renaming the layout means changing the tag,
                // the message and the lookup entries.
                case  LAYOUT_ACTIVITYSETTINGALARM: {
                    if ("layout/activity_setting_alarm_0".equals(tag)) {
                        return new ActivitySettingAlarmBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_setting_alarm is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSETTINGSDCARD: {
                    if ("layout/activity_setting_sdcard_0".equals(tag)) {
                        return new ActivitySettingSdcardBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_setting_sdcard is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYWXSHOW: {
                    if ("layout/activity_wxshow_0".equals(tag)) {
                        return new ActivityWxshowBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_wxshow is invalid. Received: " + tag);
                }
                // This dialog layout is handled exactly like a screen layout, because the mapper
                // sees only the resource id and the tag.
                case  LAYOUT_DLGFEEDRECORDLIST: {
                    if ("layout/dlg_feed_record_list_0".equals(tag)) {
                        return new DlgFeedRecordListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dlg_feed_record_list is invalid. Received: " + tag);
                }
                case  LAYOUT_DLGSCANDEVICE: {
                    if ("layout/dlg_scan_device_0".equals(tag)) {
                        return new DlgScanDeviceBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dlg_scan_device is invalid. Received: " + tag);
                }
                // fragment_cameralist and frg_userinfo use different prefixes but follow the same
                // rule of one tag per layout.
                case  LAYOUT_FRAGMENTCAMERALIST: {
                    if ("layout/fragment_cameralist_0".equals(tag)) {
                        return new FragmentCameralistBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_cameralist is invalid. Received: " + tag);
                }
                case  LAYOUT_FRGUSERINFO: {
                    if ("layout/frg_userinfo_0".equals(tag)) {
                        return new FrgUserinfoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for frg_userinfo is invalid. Received: " + tag);
                }
                // The row layouts are numbered 48 to 60. Each call for a row view goes through
                // this switch again and gets a new binding.
                case  LAYOUT_ITEMAD: {
                    if ("layout/item_ad_0".equals(tag)) {
                        return new ItemAdBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_ad is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMCLOUDEVENT: {
                    if ("layout/item_cloud_event_0".equals(tag)) {
                        return new ItemCloudEventBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_cloud_event is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMCLOUDVIDEO: {
                    if ("layout/item_cloud_video_0".equals(tag)) {
                        return new ItemCloudVideoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_cloud_video is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMDEVICE: {
                    if ("layout/item_device_0".equals(tag)) {
                        return new ItemDeviceBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_device is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMDEVICEGRID: {
                    if ("layout/item_device_grid_0".equals(tag)) {
                        return new ItemDeviceGridBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_device_grid is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMFEATURE: {
                    if ("layout/item_feature_0".equals(tag)) {
                        return new ItemFeatureBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_feature is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMFEEDRECORD: {
                    if ("layout/item_feed_record_0".equals(tag)) {
                        return new ItemFeedRecordBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_feed_record is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMGOOD: {
                    if ("layout/item_good_0".equals(tag)) {
                        return new ItemGoodBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_good is invalid. Received: " + tag);
                }
                // The component argument is passed to every binding constructor without being
                // checked in this method.
                case  LAYOUT_ITEMMOREBTN: {
                    if ("layout/item_more_btn_0".equals(tag)) {
                        return new ItemMoreBtnBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_more_btn is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMPLAN: {
                    if ("layout/item_plan_0".equals(tag)) {
                        return new ItemPlanBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_plan is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMSCANBLEDEVICE: {
                    if ("layout/item_scan_ble_device_0".equals(tag)) {
                        return new ItemScanBleDeviceBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_scan_ble_device is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMSDPLAY: {
                    if ("layout/item_sd_play_0".equals(tag)) {
                        return new ItemSdPlayBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_sd_play is invalid. Received: " + tag);
                }
                // This is the last case. While every LAYOUT_ constant has a case, no number from
                // the lookup can pass through the switch unmatched.
                case  LAYOUT_ITEMSHAREUSER: {
                    if ("layout/item_share_user_0".equals(tag)) {
                        return new ItemShareUserBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_share_user is invalid. Received: " + tag);
                }
            }
        }
        // Reached for layout ids that are not in INTERNAL_LAYOUT_ID_LOOKUP. null tells the caller
        // that this mapper has no binding for the layout.
        return null;
    }

    /**
     * Variant for layouts that produce several root views. A null or empty array returns null at
     * once. Otherwise any known layout requires the first view's tag, and no binding is built on
     * this path, so every call that does not throw returns null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
            int layoutId) {
        // The guard runs before views[0] is read, so an empty array cannot raise
        // ArrayIndexOutOfBoundsException.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first root view's tag is checked; the others are not examined.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Example: two views for R.layout.act_main with a tagged first view pass the check and
        // still end here with null.
        return null;
    }

    /**
     * Finds a layout id from a tag string. A null tag returns 0 before the map is touched, and an
     * unknown tag also returns 0, the same value this mapper uses elsewhere for a layout it does
     * not know.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // The first access to InnerLayoutIdLookup runs its static initialiser, so the 61-entry map
        // is built on first use rather than together with the outer class.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // A null from HashMap.get becomes 0 here instead of being unboxed into a
        // NullPointerException. Example: both "layout/act_show_local_video_0" and
        // "layout-land/act_show_local_video_0" return R.layout.act_show_local_video.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Turns a binding variable id into its name. Ids 0 to 8 resolve, so 7 gives "model" and 0
     * gives "_all". Any other id, including a negative one, returns null, because SparseArray.get
     * returns null for a missing key.
     */
    @Override
    public String convertBrIdToString(int localId) {
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // A new list is built on every call, sized for the three mappers added below, so each
        // caller gets its own list and its own mapper instances.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        // Mapper from the androidx data binding base adapters library.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        // This mapper and the next come from the two packages named in their paths. They are
        // listed alongside the library mapper, so layouts, tags and ids that this class does not
        // know may be answered by one of them.
        result.add(new com.elneren.remotedevice.DataBinderMapperImpl());
        result.add(new com.zw.cloudstorage.DataBinderMapperImpl());
        return result;
    }

    /**
     * Holds the names of binding variables, keyed by numeric id. As a nested static class, its
     * table is built the first time convertBrIdToString reads it.
     */
    private static class InnerBrLookup {
        /**
         * The capacity of 9 matches the ids 0 to 8, which have no gaps.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(9);

        static {
            // Each id must be unique, because a repeated put would replace the earlier name.
            // Example: convertBrIdToString(5) returns "dm" and convertBrIdToString(8) returns
            // "vm".
            sKeys.put(0, "_all");
            sKeys.put(1, "act");
            sKeys.put(2, "actVm");
            sKeys.put(3, "adapter");
            sKeys.put(4, "dlg");
            sKeys.put(5, "dm");
            sKeys.put(6, "frg");
            sKeys.put(7, "model");
            sKeys.put(8, "vm");
        }
    }

    /**
     * Holds the tag-to-layout map read by getLayoutId. It has one key for each tag that
     * getDataBinder accepts, so this table and the switch must be edited together.
     */
    private static class InnerLayoutIdLookup {
        /**
         * There are 61 keys: one for each of the 60 layouts, plus the extra layout-land tag for
         * act_show_local_video.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(61);

        static {
            // Keys are the full tag strings, folder and _0 suffix included. Values use the fully
            // qualified R class, the same R.layout that the outer class refers to without the
            // package.
            sKeys.put("layout/act_add_device_0", com.elneren.shomecam.R.layout.act_add_device);
            sKeys.put("layout/act_add_feed_plan_0", com.elneren.shomecam.R.layout.act_add_feed_plan);
            sKeys.put("layout/act_add_share_user_0", com.elneren.shomecam.R.layout.act_add_share_user);
            sKeys.put("layout/act_ap_apiring_0", com.elneren.shomecam.R.layout.act_ap_apiring);
            sKeys.put("layout/act_base_offline_exit_0", com.elneren.shomecam.R.layout.act_base_offline_exit);
            sKeys.put("layout/act_ble_check_0", com.elneren.shomecam.R.layout.act_ble_check);
            sKeys.put("layout/act_bluetooth_apiring_0", com.elneren.shomecam.R.layout.act_bluetooth_apiring);
            sKeys.put("layout/act_business_0", com.elneren.shomecam.R.layout.act_business);
            sKeys.put("layout/act_camera_live_0", com.elneren.shomecam.R.layout.act_camera_live);
            sKeys.put("layout/act_cloud_storage_setting_0", com.elneren.shomecam.R.layout.act_cloud_storage_setting);
            sKeys.put("layout/act_contact_company_0", com.elneren.shomecam.R.layout.act_contact_company);
            sKeys.put("layout/act_contact_us_0", com.elneren.shomecam.R.layout.act_contact_us);
            sKeys.put("layout/act_edit_feed_plan_0", com.elneren.shomecam.R.layout.act_edit_feed_plan);
            sKeys.put("layout/act_edit_owner_0", com.elneren.shomecam.R.layout.act_edit_owner);
            sKeys.put("layout/act_edit_share_user_0", com.elneren.shomecam.R.layout.act_edit_share_user);
            sKeys.put("layout/act_feed_plan_list_0", com.elneren.shomecam.R.layout.act_feed_plan_list);
            sKeys.put("layout/act_general_setting_0", com.elneren.shomecam.R.layout.act_general_setting);
            sKeys.put("layout/act_guide_0", com.elneren.shomecam.R.layout.act_guide);
            sKeys.put("layout/act_main_0", com.elneren.shomecam.R.layout.act_main);
            sKeys.put("layout/act_pay_cloud_0", com.elneren.shomecam.R.layout.act_pay_cloud);
            sKeys.put("layout/act_playback_0", com.elneren.shomecam.R.layout.act_playback);
            sKeys.put("layout/act_privacy_policy_0", com.elneren.shomecam.R.layout.act_privacy_policy);
            sKeys.put("layout/act_sd_card_storage_setting_0", com.elneren.shomecam.R.layout.act_sd_card_storage_setting);
            sKeys.put("layout/act_sd_timeline_playback_0", com.elneren.shomecam.R.layout.act_sd_timeline_playback);
            sKeys.put("layout/act_search_ap_pairing_device_0", com.elneren.shomecam.R.layout.act_search_ap_pairing_device);
            sKeys.put("layout/act_service_terms_0", com.elneren.shomecam.R.layout.act_service_terms);
            sKeys.put("layout/act_setting_0", com.elneren.shomecam.R.layout.act_setting);
            sKeys.put("layout/act_setting_device_wifi_0", com.elneren.shomecam.R.layout.act_setting_device_wifi);
            sKeys.put("layout/act_setting_p2p_server_0", com.elneren.shomecam.R.layout.act_setting_p2p_server);
            sKeys.put("layout/act_share_user_manage_0", com.elneren.shomecam.R.layout.act_share_user_manage);
            sKeys.put("layout/act_show_local_video_0", com.elneren.shomecam.R.layout.act_show_local_video);
            // Second key for the same resource id. Both tags of act_show_local_video resolve to
            // one layout, while getDataBinder still builds a different binding class for each tag.
            sKeys.put("layout-land/act_show_local_video_0", com.elneren.shomecam.R.layout.act_show_local_video);
            sKeys.put("layout/act_splash_0", com.elneren.shomecam.R.layout.act_splash);
            sKeys.put("layout/act_test_p2p_page_0", com.elneren.shomecam.R.layout.act_test_p2p_page);
            sKeys.put("layout/act_timing_manage_0", com.elneren.shomecam.R.layout.act_timing_manage);
            sKeys.put("layout/activity_album_0", com.elneren.shomecam.R.layout.activity_album);
            sKeys.put("layout/activity_cloud_all_0", com.elneren.shomecam.R.layout.activity_cloud_all);
            sKeys.put("layout/activity_connect_wifi_0", com.elneren.shomecam.R.layout.activity_connect_wifi);
            sKeys.put("layout/activity_filesplay_0", com.elneren.shomecam.R.layout.activity_filesplay);
            sKeys.put("layout/activity_image_detail_pager_0", com.elneren.shomecam.R.layout.activity_image_detail_pager);
            sKeys.put("layout/activity_scanner_0", com.elneren.shomecam.R.layout.activity_scanner);
            sKeys.put("layout/activity_setting_alarm_0", com.elneren.shomecam.R.layout.activity_setting_alarm);
            sKeys.put("layout/activity_setting_sdcard_0", com.elneren.shomecam.R.layout.activity_setting_sdcard);
            sKeys.put("layout/activity_wxshow_0", com.elneren.shomecam.R.layout.activity_wxshow);
            sKeys.put("layout/dlg_feed_record_list_0", com.elneren.shomecam.R.layout.dlg_feed_record_list);
            sKeys.put("layout/dlg_scan_device_0", com.elneren.shomecam.R.layout.dlg_scan_device);
            sKeys.put("layout/fragment_cameralist_0", com.elneren.shomecam.R.layout.fragment_cameralist);
            sKeys.put("layout/frg_userinfo_0", com.elneren.shomecam.R.layout.frg_userinfo);
            sKeys.put("layout/item_ad_0", com.elneren.shomecam.R.layout.item_ad);
            sKeys.put("layout/item_cloud_event_0", com.elneren.shomecam.R.layout.item_cloud_event);
            sKeys.put("layout/item_cloud_video_0", com.elneren.shomecam.R.layout.item_cloud_video);
            sKeys.put("layout/item_device_0", com.elneren.shomecam.R.layout.item_device);
            sKeys.put("layout/item_device_grid_0", com.elneren.shomecam.R.layout.item_device_grid);
            sKeys.put("layout/item_feature_0", com.elneren.shomecam.R.layout.item_feature);
            sKeys.put("layout/item_feed_record_0", com.elneren.shomecam.R.layout.item_feed_record);
            sKeys.put("layout/item_good_0", com.elneren.shomecam.R.layout.item_good);
            sKeys.put("layout/item_more_btn_0", com.elneren.shomecam.R.layout.item_more_btn);
            sKeys.put("layout/item_plan_0", com.elneren.shomecam.R.layout.item_plan);
            sKeys.put("layout/item_scan_ble_device_0", com.elneren.shomecam.R.layout.item_scan_ble_device);
            sKeys.put("layout/item_sd_play_0", com.elneren.shomecam.R.layout.item_sd_play);
            // Last entry. getLayoutId returns 0 for any tag not listed here, including tags that
            // differ only in case, folder or suffix.
            sKeys.put("layout/item_share_user_0", com.elneren.shomecam.R.layout.item_share_user);
        }
    }
}
