/*
 * Maps Android layout resource ids to the data-binding classes that bind views inflated from those
 * layouts, and maps layout tags and binding-variable ids back to their keys. A static table first
 * turns each R.layout id into a dense internal id from 1 to 79; getDataBinder then reads the root
 * view's tag, picks one of two switch methods by the internal id's range, and builds the binding
 * class whose expected tag string matches. A second getDataBinder overload does the same for
 * bindings built from an array of root views, which only two layouts accept. getLayoutId and
 * convertBrIdToString answer reverse lookups from two nested holder tables, and
 * collectDependencies adds the mapper from the androidx base adapters library.
 */
package com.norbevia.app;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norbevia.app.databinding.ActivityAddcommunityBindingImpl;
import com.norbevia.app.databinding.ActivityAddmetricBindingImpl;
import com.norbevia.app.databinding.ActivityAlbumBindingImpl;
import com.norbevia.app.databinding.ActivityAppAgreementBindingImpl;
import com.norbevia.app.databinding.ActivityArchivedUserBindingImpl;
import com.norbevia.app.databinding.ActivityChangepasswordBindingImpl;
import com.norbevia.app.databinding.ActivityClientActionsBindingImpl;
import com.norbevia.app.databinding.ActivityClientdisplayBindingImpl;
import com.norbevia.app.databinding.ActivityCoachdataBindingImpl;
import com.norbevia.app.databinding.ActivityCoachmessagelistBindingImpl;
import com.norbevia.app.databinding.ActivityCoachprogressBindingImpl;
import com.norbevia.app.databinding.ActivityCommunityBindingImpl;
import com.norbevia.app.databinding.ActivityCommunityCommentsBindingImpl;
import com.norbevia.app.databinding.ActivityCompleteBindingImpl;
import com.norbevia.app.databinding.ActivityConnectedAppsBindingImpl;
import com.norbevia.app.databinding.ActivityExercisedetailBindingImpl;
import com.norbevia.app.databinding.ActivityExercisegrouplistBindingImpl;
import com.norbevia.app.databinding.ActivityLoginBindingImpl;
import com.norbevia.app.databinding.ActivityMainBindingImpl;
import com.norbevia.app.databinding.ActivityManageClientTasksBindingImpl;
import com.norbevia.app.databinding.ActivityManageUserCommunityBindingImpl;
import com.norbevia.app.databinding.ActivityMentionsReactionsBindingImpl;
import com.norbevia.app.databinding.ActivityMetricBindingImpl;
import com.norbevia.app.databinding.ActivityNotificationManagerBindingImpl;
import com.norbevia.app.databinding.ActivityNutritionBindingImpl;
import com.norbevia.app.databinding.ActivityPhotoBrowseBindingImpl;
import com.norbevia.app.databinding.ActivityPhotoCompareBindingImpl;
import com.norbevia.app.databinding.ActivityPhotoCompareBindingLandImpl;
import com.norbevia.app.databinding.ActivityProfileBindingImpl;
import com.norbevia.app.databinding.ActivityProgressBindingImpl;
import com.norbevia.app.databinding.ActivityProgresshistoryBindingImpl;
import com.norbevia.app.databinding.ActivityReminderBindingImpl;
import com.norbevia.app.databinding.ActivityReportPostBindingImpl;
import com.norbevia.app.databinding.ActivityResetpasswordBindingImpl;
import com.norbevia.app.databinding.ActivityResourcedisplayBindingImpl;
import com.norbevia.app.databinding.ActivityResourcelistBindingImpl;
import com.norbevia.app.databinding.ActivitySplashscreenBindingImpl;
import com.norbevia.app.databinding.ActivityViewerImageBindingImpl;
import com.norbevia.app.databinding.ActivityViewerPdfBindingImpl;
import com.norbevia.app.databinding.ActivityViewerVideoBindingImpl;
import com.norbevia.app.databinding.ActivityWarningBindingImpl;
import com.norbevia.app.databinding.ActivityWorkoutlistBindingImpl;
import com.norbevia.app.databinding.CarouselIndicatorViewBindingImpl;
import com.norbevia.app.databinding.CommunityCommentContainerBindingImpl;
import com.norbevia.app.databinding.CustomTopBarBindingImpl;
import com.norbevia.app.databinding.FragmentAlbumlistBindingImpl;
import com.norbevia.app.databinding.FragmentClientcomplianceBindingImpl;
import com.norbevia.app.databinding.FragmentClientdataBindingImpl;
import com.norbevia.app.databinding.FragmentClientgroupedBindingImpl;
import com.norbevia.app.databinding.FragmentClientmessagelistBindingImpl;
import com.norbevia.app.databinding.FragmentClientprogressBindingImpl;
import com.norbevia.app.databinding.FragmentCommunitieslistBindingImpl;
import com.norbevia.app.databinding.FragmentConversationlistBindingImpl;
import com.norbevia.app.databinding.FragmentDataBindingImpl;
import com.norbevia.app.databinding.FragmentMessagelistBindingImpl;
import com.norbevia.app.databinding.FragmentMetriclistBindingImpl;
import com.norbevia.app.databinding.FragmentPhotoBrowseBindingImpl;
import com.norbevia.app.databinding.FragmentProgressBindingImpl;
import com.norbevia.app.databinding.FragmentResourcesBindingImpl;
import com.norbevia.app.databinding.FragmentTasklistBindingImpl;
import com.norbevia.app.databinding.GifContainerBindingImpl;
import com.norbevia.app.databinding.IncludeContextualBottomsheetBindingImpl;
import com.norbevia.app.databinding.IncludeImagepickerBindingImpl;
import com.norbevia.app.databinding.IncludeProfileBindingImpl;
import com.norbevia.app.databinding.ItemCommunityPostResourceBindingImpl;
import com.norbevia.app.databinding.ItemNutritionFoodLogBindingImpl;
import com.norbevia.app.databinding.MacrosDiagramViewBindingImpl;
import com.norbevia.app.databinding.MacrosItemDiagramBindingImpl;
import com.norbevia.app.databinding.MacrosItemSeparatorBindingImpl;
import com.norbevia.app.databinding.MenuBodyBindingImpl;
import com.norbevia.app.databinding.NavHeaderBindingImpl;
import com.norbevia.app.databinding.NutritionFoodlogFragmentBindingImpl;
import com.norbevia.app.databinding.NutritionMacrosFragmentBindingImpl;
import com.norbevia.app.databinding.PostDetailsBindingImpl;
import com.norbevia.app.databinding.PublishPostBindingImpl;
import com.norbevia.app.databinding.UploadProgressContainerBindingImpl;
import com.norbevia.app.databinding.ViewCalendarBindingImpl;
import com.norbevia.app.databinding.ViewDatesBindingImpl;
import com.norbevia.app.databinding.ViewLabelDatesBindingImpl;
import com.norbevia.app.databinding.ViewSimplifiedDatesBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each entry point returns null when a layout is not one this mapper knows, and throws when the
 * layout is known but the view's tag does not match it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not
   * hold; getDataBinder reads any value above 0 as a known layout, so an internal id of 0 would
   * make its layout look unknown.
   */
  private static final int LAYOUT_ACTIVITYADDCOMMUNITY = 1;

  private static final int LAYOUT_ACTIVITYADDMETRIC = 2;

  private static final int LAYOUT_ACTIVITYALBUM = 3;

  private static final int LAYOUT_ACTIVITYAPPAGREEMENT = 4;

  private static final int LAYOUT_ACTIVITYARCHIVEDUSER = 5;

  private static final int LAYOUT_ACTIVITYCHANGEPASSWORD = 6;

  private static final int LAYOUT_ACTIVITYCLIENTACTIONS = 7;

  private static final int LAYOUT_ACTIVITYCLIENTDISPLAY = 8;

  private static final int LAYOUT_ACTIVITYCOACHDATA = 9;

  private static final int LAYOUT_ACTIVITYCOACHMESSAGELIST = 10;

  private static final int LAYOUT_ACTIVITYCOACHPROGRESS = 11;

  private static final int LAYOUT_ACTIVITYCOMMUNITY = 12;

  private static final int LAYOUT_ACTIVITYCOMMUNITYCOMMENTS = 13;

  private static final int LAYOUT_ACTIVITYCOMPLETE = 14;

  private static final int LAYOUT_ACTIVITYCONNECTEDAPPS = 15;

  private static final int LAYOUT_ACTIVITYEXERCISEDETAIL = 16;

  private static final int LAYOUT_ACTIVITYEXERCISEGROUPLIST = 17;

  private static final int LAYOUT_ACTIVITYLOGIN = 18;

  private static final int LAYOUT_ACTIVITYMAIN = 19;

  private static final int LAYOUT_ACTIVITYMANAGECLIENTTASKS = 20;

  private static final int LAYOUT_ACTIVITYMANAGEUSERCOMMUNITY = 21;

  private static final int LAYOUT_ACTIVITYMENTIONSREACTIONS = 22;

  private static final int LAYOUT_ACTIVITYMETRIC = 23;

  private static final int LAYOUT_ACTIVITYNOTIFICATIONMANAGER = 24;

  private static final int LAYOUT_ACTIVITYNUTRITION = 25;

  private static final int LAYOUT_ACTIVITYPHOTOBROWSE = 26;

  /**
   * The photo-compare screen has one internal id but two accepted tags, a default one and a
   * landscape one; the switch case for this id chooses between two binding classes by tag.
   */
  private static final int LAYOUT_ACTIVITYPHOTOCOMPARE = 27;

  private static final int LAYOUT_ACTIVITYPROFILE = 28;

  private static final int LAYOUT_ACTIVITYPROGRESS = 29;

  private static final int LAYOUT_ACTIVITYPROGRESSHISTORY = 30;

  private static final int LAYOUT_ACTIVITYREMINDER = 31;

  private static final int LAYOUT_ACTIVITYREPORTPOST = 32;

  private static final int LAYOUT_ACTIVITYRESETPASSWORD = 33;

  private static final int LAYOUT_ACTIVITYRESOURCEDISPLAY = 34;

  private static final int LAYOUT_ACTIVITYRESOURCELIST = 35;

  private static final int LAYOUT_ACTIVITYSPLASHSCREEN = 36;

  private static final int LAYOUT_ACTIVITYVIEWERIMAGE = 37;

  private static final int LAYOUT_ACTIVITYVIEWERPDF = 38;

  private static final int LAYOUT_ACTIVITYVIEWERVIDEO = 39;

  private static final int LAYOUT_ACTIVITYWARNING = 40;

  private static final int LAYOUT_ACTIVITYWORKOUTLIST = 41;

  private static final int LAYOUT_CAROUSELINDICATORVIEW = 42;

  private static final int LAYOUT_COMMUNITYCOMMENTCONTAINER = 43;

  private static final int LAYOUT_CUSTOMTOPBAR = 44;

  private static final int LAYOUT_FRAGMENTALBUMLIST = 45;

  private static final int LAYOUT_FRAGMENTCLIENTCOMPLIANCE = 46;

  private static final int LAYOUT_FRAGMENTCLIENTDATA = 47;

  private static final int LAYOUT_FRAGMENTCLIENTGROUPED = 48;

  private static final int LAYOUT_FRAGMENTCLIENTMESSAGELIST = 49;

  /**
   * 50 is the last id handled by internalGetViewDataBinding0; the dispatch in getDataBinder sends
   * ids 1 to 50 there, because (50 - 1) / 50 is 0.
   */
  private static final int LAYOUT_FRAGMENTCLIENTPROGRESS = 50;

  /**
   * 51 is the first id handled by internalGetViewDataBinding1, since (51 - 1) / 50 is 1; moving a
   * layout across this boundary means moving its case into the other switch method.
   */
  private static final int LAYOUT_FRAGMENTCOMMUNITIESLIST = 51;

  private static final int LAYOUT_FRAGMENTCONVERSATIONLIST = 52;

  private static final int LAYOUT_FRAGMENTDATA = 53;

  private static final int LAYOUT_FRAGMENTMESSAGELIST = 54;

  private static final int LAYOUT_FRAGMENTMETRICLIST = 55;

  private static final int LAYOUT_FRAGMENTPHOTOBROWSE = 56;

  private static final int LAYOUT_FRAGMENTPROGRESS = 57;

  private static final int LAYOUT_FRAGMENTRESOURCES = 58;

  private static final int LAYOUT_FRAGMENTTASKLIST = 59;

  private static final int LAYOUT_GIFCONTAINER = 60;

  /**
   * This layout and the image picker after it are the only ones whose binding classes take a View
   * array, so both also appear in the View[] overload of getDataBinder.
   */
  private static final int LAYOUT_INCLUDECONTEXTUALBOTTOMSHEET = 61;

  private static final int LAYOUT_INCLUDEIMAGEPICKER = 62;

  private static final int LAYOUT_INCLUDEPROFILE = 63;

  private static final int LAYOUT_ITEMCOMMUNITYPOSTRESOURCE = 64;

  private static final int LAYOUT_ITEMNUTRITIONFOODLOG = 65;

  private static final int LAYOUT_MACROSDIAGRAMVIEW = 66;

  private static final int LAYOUT_MACROSITEMDIAGRAM = 67;

  private static final int LAYOUT_MACROSITEMSEPARATOR = 68;

  private static final int LAYOUT_MENUBODY = 69;

  private static final int LAYOUT_NAVHEADER = 70;

  private static final int LAYOUT_NUTRITIONFOODLOGFRAGMENT = 71;

  private static final int LAYOUT_NUTRITIONMACROSFRAGMENT = 72;

  private static final int LAYOUT_POSTDETAILS = 73;

  private static final int LAYOUT_PUBLISHPOST = 74;

  private static final int LAYOUT_UPLOADPROGRESSCONTAINER = 75;

  private static final int LAYOUT_VIEWCALENDAR = 76;

  private static final int LAYOUT_VIEWDATES = 77;

  private static final int LAYOUT_VIEWLABELDATES = 78;

  /**
   * 79 is the highest internal id, and it matches the capacity given to the lookup below; (79 - 1)
   * / 50 is 1, so every id still lands in one of the two switch methods.
   */
  private static final int LAYOUT_VIEWSIMPLIFIEDDATES = 79;

  /**
   * Keyed by R.layout resource id with the dense internal id as value; the capacity of 79 is one
   * slot per layout registered in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(79);

  static {
    // Every layout must be registered here as well as in a switch case and in the tag table; a
    // layout left out here makes getDataBinder return null for it even if its switch case exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_addcommunity, LAYOUT_ACTIVITYADDCOMMUNITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_addmetric, LAYOUT_ACTIVITYADDMETRIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_album, LAYOUT_ACTIVITYALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_app_agreement, LAYOUT_ACTIVITYAPPAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_archived_user, LAYOUT_ACTIVITYARCHIVEDUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_changepassword, LAYOUT_ACTIVITYCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_client_actions, LAYOUT_ACTIVITYCLIENTACTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_clientdisplay, LAYOUT_ACTIVITYCLIENTDISPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_coachdata, LAYOUT_ACTIVITYCOACHDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_coachmessagelist, LAYOUT_ACTIVITYCOACHMESSAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_coachprogress, LAYOUT_ACTIVITYCOACHPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_community, LAYOUT_ACTIVITYCOMMUNITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_community_comments, LAYOUT_ACTIVITYCOMMUNITYCOMMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_complete, LAYOUT_ACTIVITYCOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_connected_apps, LAYOUT_ACTIVITYCONNECTEDAPPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_exercisedetail, LAYOUT_ACTIVITYEXERCISEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_exercisegrouplist, LAYOUT_ACTIVITYEXERCISEGROUPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_manage_client_tasks, LAYOUT_ACTIVITYMANAGECLIENTTASKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_manage_user_community, LAYOUT_ACTIVITYMANAGEUSERCOMMUNITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mentions_reactions, LAYOUT_ACTIVITYMENTIONSREACTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_metric, LAYOUT_ACTIVITYMETRIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notification_manager, LAYOUT_ACTIVITYNOTIFICATIONMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_nutrition, LAYOUT_ACTIVITYNUTRITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_photo_browse, LAYOUT_ACTIVITYPHOTOBROWSE);
    // Only one R.layout id exists for photo compare, so one entry here serves both its default and
    // landscape variants; the tag read later tells them apart.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_photo_compare, LAYOUT_ACTIVITYPHOTOCOMPARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile, LAYOUT_ACTIVITYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_progress, LAYOUT_ACTIVITYPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_progresshistory, LAYOUT_ACTIVITYPROGRESSHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reminder, LAYOUT_ACTIVITYREMINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_report_post, LAYOUT_ACTIVITYREPORTPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_resetpassword, LAYOUT_ACTIVITYRESETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_resourcedisplay, LAYOUT_ACTIVITYRESOURCEDISPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_resourcelist, LAYOUT_ACTIVITYRESOURCELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splashscreen, LAYOUT_ACTIVITYSPLASHSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_viewer_image, LAYOUT_ACTIVITYVIEWERIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_viewer_pdf, LAYOUT_ACTIVITYVIEWERPDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_viewer_video, LAYOUT_ACTIVITYVIEWERVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_warning, LAYOUT_ACTIVITYWARNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_workoutlist, LAYOUT_ACTIVITYWORKOUTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.carousel_indicator_view, LAYOUT_CAROUSELINDICATORVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.community_comment_container, LAYOUT_COMMUNITYCOMMENTCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_top_bar, LAYOUT_CUSTOMTOPBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_albumlist, LAYOUT_FRAGMENTALBUMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_clientcompliance, LAYOUT_FRAGMENTCLIENTCOMPLIANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_clientdata, LAYOUT_FRAGMENTCLIENTDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_clientgrouped, LAYOUT_FRAGMENTCLIENTGROUPED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_clientmessagelist, LAYOUT_FRAGMENTCLIENTMESSAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_clientprogress, LAYOUT_FRAGMENTCLIENTPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_communitieslist, LAYOUT_FRAGMENTCOMMUNITIESLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_conversationlist, LAYOUT_FRAGMENTCONVERSATIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_data, LAYOUT_FRAGMENTDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_messagelist, LAYOUT_FRAGMENTMESSAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_metriclist, LAYOUT_FRAGMENTMETRICLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_photo_browse, LAYOUT_FRAGMENTPHOTOBROWSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_progress, LAYOUT_FRAGMENTPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_resources, LAYOUT_FRAGMENTRESOURCES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tasklist, LAYOUT_FRAGMENTTASKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gif_container, LAYOUT_GIFCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_contextual_bottomsheet, LAYOUT_INCLUDECONTEXTUALBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_imagepicker, LAYOUT_INCLUDEIMAGEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_profile, LAYOUT_INCLUDEPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_community_post_resource, LAYOUT_ITEMCOMMUNITYPOSTRESOURCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_nutrition_food_log, LAYOUT_ITEMNUTRITIONFOODLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.macros_diagram_view, LAYOUT_MACROSDIAGRAMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.macros_item_diagram, LAYOUT_MACROSITEMDIAGRAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.macros_item_separator, LAYOUT_MACROSITEMSEPARATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_body, LAYOUT_MENUBODY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nav_header, LAYOUT_NAVHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nutrition_foodlog_fragment, LAYOUT_NUTRITIONFOODLOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nutrition_macros_fragment, LAYOUT_NUTRITIONMACROSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.post_details, LAYOUT_POSTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.publish_post, LAYOUT_PUBLISHPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.upload_progress_container, LAYOUT_UPLOADPROGRESSCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_calendar, LAYOUT_VIEWCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_dates, LAYOUT_VIEWDATES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_label_dates, LAYOUT_VIEWLABELDATES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_simplified_dates, LAYOUT_VIEWSIMPLIFIEDDATES);
  }

  /**
   * Builds a binding for internal ids 1 to 50 from a single root view. The caller has already
   * turned the layout id into an internal id and checked that the tag is not null; this method
   * only checks that the tag is the exact string for that layout's default variant and then calls
   * the binding class constructor with the component and view.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Each case either returns a new binding or throws, so no case falls through into the next
    // one.
    switch(internalId) {
      case  LAYOUT_ACTIVITYADDCOMMUNITY: {
        // String.equals is called on the literal, so a tag of any other type, such as an Integer,
        // compares false and ends in the exception below rather than a cast failure.
        if ("layout/activity_addcommunity_0".equals(tag)) {
          return new ActivityAddcommunityBindingImpl(component, view);
        }
        // A view inflated from one layout but passed with another layout's id reaches this line,
        // because its tag names a different layout; the message includes the tag it got so the
        // mismatch can be traced.
        throw new IllegalArgumentException("The tag for activity_addcommunity is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDMETRIC: {
        if ("layout/activity_addmetric_0".equals(tag)) {
          return new ActivityAddmetricBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_addmetric is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYALBUM: {
        if ("layout/activity_album_0".equals(tag)) {
          return new ActivityAlbumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_album is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAPPAGREEMENT: {
        if ("layout/activity_app_agreement_0".equals(tag)) {
          return new ActivityAppAgreementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_app_agreement is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYARCHIVEDUSER: {
        if ("layout/activity_archived_user_0".equals(tag)) {
          return new ActivityArchivedUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_archived_user is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHANGEPASSWORD: {
        if ("layout/activity_changepassword_0".equals(tag)) {
          return new ActivityChangepasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_changepassword is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCLIENTACTIONS: {
        if ("layout/activity_client_actions_0".equals(tag)) {
          return new ActivityClientActionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_client_actions is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCLIENTDISPLAY: {
        if ("layout/activity_clientdisplay_0".equals(tag)) {
          return new ActivityClientdisplayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_clientdisplay is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOACHDATA: {
        if ("layout/activity_coachdata_0".equals(tag)) {
          return new ActivityCoachdataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_coachdata is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOACHMESSAGELIST: {
        if ("layout/activity_coachmessagelist_0".equals(tag)) {
          return new ActivityCoachmessagelistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_coachmessagelist is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOACHPROGRESS: {
        if ("layout/activity_coachprogress_0".equals(tag)) {
          return new ActivityCoachprogressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_coachprogress is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMMUNITY: {
        if ("layout/activity_community_0".equals(tag)) {
          return new ActivityCommunityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_community is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMMUNITYCOMMENTS: {
        if ("layout/activity_community_comments_0".equals(tag)) {
          return new ActivityCommunityCommentsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_community_comments is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMPLETE: {
        if ("layout/activity_complete_0".equals(tag)) {
          return new ActivityCompleteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_complete is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONNECTEDAPPS: {
        if ("layout/activity_connected_apps_0".equals(tag)) {
          return new ActivityConnectedAppsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_connected_apps is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEXERCISEDETAIL: {
        if ("layout/activity_exercisedetail_0".equals(tag)) {
          return new ActivityExercisedetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_exercisedetail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEXERCISEGROUPLIST: {
        if ("layout/activity_exercisegrouplist_0".equals(tag)) {
          return new ActivityExercisegrouplistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_exercisegrouplist is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMANAGECLIENTTASKS: {
        if ("layout/activity_manage_client_tasks_0".equals(tag)) {
          return new ActivityManageClientTasksBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_manage_client_tasks is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMANAGEUSERCOMMUNITY: {
        if ("layout/activity_manage_user_community_0".equals(tag)) {
          return new ActivityManageUserCommunityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_manage_user_community is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMENTIONSREACTIONS: {
        if ("layout/activity_mentions_reactions_0".equals(tag)) {
          return new ActivityMentionsReactionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mentions_reactions is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMETRIC: {
        if ("layout/activity_metric_0".equals(tag)) {
          return new ActivityMetricBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_metric is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNOTIFICATIONMANAGER: {
        if ("layout/activity_notification_manager_0".equals(tag)) {
          return new ActivityNotificationManagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_notification_manager is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNUTRITION: {
        if ("layout/activity_nutrition_0".equals(tag)) {
          return new ActivityNutritionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_nutrition is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPHOTOBROWSE: {
        if ("layout/activity_photo_browse_0".equals(tag)) {
          return new ActivityPhotoBrowseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_photo_browse is invalid. Received: " + tag);
      }
      // Two tags are accepted for this one id: the landscape tag picks the landscape binding class
      // and the default tag picks the default one; the strings differ, so at most one test can
      // match.
      case  LAYOUT_ACTIVITYPHOTOCOMPARE: {
        if ("layout-land/activity_photo_compare_0".equals(tag)) {
          return new ActivityPhotoCompareBindingLandImpl(component, view);
        }
        if ("layout/activity_photo_compare_0".equals(tag)) {
          return new ActivityPhotoCompareBindingImpl(component, view);
        }
        // Only reached when the tag matches neither variant, for example a tag from a different
        // layout.
        throw new IllegalArgumentException("The tag for activity_photo_compare is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROFILE: {
        if ("layout/activity_profile_0".equals(tag)) {
          return new ActivityProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROGRESS: {
        if ("layout/activity_progress_0".equals(tag)) {
          return new ActivityProgressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_progress is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROGRESSHISTORY: {
        if ("layout/activity_progresshistory_0".equals(tag)) {
          return new ActivityProgresshistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_progresshistory is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREMINDER: {
        if ("layout/activity_reminder_0".equals(tag)) {
          return new ActivityReminderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_reminder is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREPORTPOST: {
        if ("layout/activity_report_post_0".equals(tag)) {
          return new ActivityReportPostBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_report_post is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRESETPASSWORD: {
        if ("layout/activity_resetpassword_0".equals(tag)) {
          return new ActivityResetpasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_resetpassword is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRESOURCEDISPLAY: {
        if ("layout/activity_resourcedisplay_0".equals(tag)) {
          return new ActivityResourcedisplayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_resourcedisplay is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRESOURCELIST: {
        if ("layout/activity_resourcelist_0".equals(tag)) {
          return new ActivityResourcelistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_resourcelist is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPLASHSCREEN: {
        if ("layout/activity_splashscreen_0".equals(tag)) {
          return new ActivitySplashscreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splashscreen is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIEWERIMAGE: {
        if ("layout/activity_viewer_image_0".equals(tag)) {
          return new ActivityViewerImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_viewer_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIEWERPDF: {
        if ("layout/activity_viewer_pdf_0".equals(tag)) {
          return new ActivityViewerPdfBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_viewer_pdf is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIEWERVIDEO: {
        if ("layout/activity_viewer_video_0".equals(tag)) {
          return new ActivityViewerVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_viewer_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWARNING: {
        if ("layout/activity_warning_0".equals(tag)) {
          return new ActivityWarningBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_warning is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWORKOUTLIST: {
        if ("layout/activity_workoutlist_0".equals(tag)) {
          return new ActivityWorkoutlistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_workoutlist is invalid. Received: " + tag);
      }
      // Cases from here to the end of this switch cover layouts that are not activity screens, but
      // dispatch treats them alike: one tag, one binding class.
      case  LAYOUT_CAROUSELINDICATORVIEW: {
        if ("layout/carousel_indicator_view_0".equals(tag)) {
          return new CarouselIndicatorViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for carousel_indicator_view is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMUNITYCOMMENTCONTAINER: {
        if ("layout/community_comment_container_0".equals(tag)) {
          return new CommunityCommentContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for community_comment_container is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMTOPBAR: {
        if ("layout/custom_top_bar_0".equals(tag)) {
          return new CustomTopBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_top_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTALBUMLIST: {
        if ("layout/fragment_albumlist_0".equals(tag)) {
          return new FragmentAlbumlistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_albumlist is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCLIENTCOMPLIANCE: {
        if ("layout/fragment_clientcompliance_0".equals(tag)) {
          return new FragmentClientcomplianceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_clientcompliance is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCLIENTDATA: {
        if ("layout/fragment_clientdata_0".equals(tag)) {
          return new FragmentClientdataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_clientdata is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCLIENTGROUPED: {
        if ("layout/fragment_clientgrouped_0".equals(tag)) {
          return new FragmentClientgroupedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_clientgrouped is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCLIENTMESSAGELIST: {
        if ("layout/fragment_clientmessagelist_0".equals(tag)) {
          return new FragmentClientmessagelistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_clientmessagelist is invalid. Received: " + tag);
      }
      // Internal id 50 is the last case this method handles, matching the range that getDataBinder
      // sends here.
      case  LAYOUT_FRAGMENTCLIENTPROGRESS: {
        if ("layout/fragment_clientprogress_0".equals(tag)) {
          return new FragmentClientprogressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_clientprogress is invalid. Received: " + tag);
      }
    }
    // Reached only when the internal id has no case in this switch; getDataBinder passes only ids
    // 1 to 50 here, each of which has a case above.
    return null;
  }

  /**
   * Builds a binding for internal ids 51 to 79 in the same way as the first switch method: exact
   * tag match returns a new binding, any other tag throws. Splitting the cases into two methods by
   * range of 50 keeps each switch body smaller; the split point must stay in step with the
   * division in getDataBinder.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_FRAGMENTCOMMUNITIESLIST: {
        if ("layout/fragment_communitieslist_0".equals(tag)) {
          return new FragmentCommunitieslistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_communitieslist is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONVERSATIONLIST: {
        if ("layout/fragment_conversationlist_0".equals(tag)) {
          return new FragmentConversationlistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_conversationlist is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDATA: {
        if ("layout/fragment_data_0".equals(tag)) {
          return new FragmentDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_data is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMESSAGELIST: {
        if ("layout/fragment_messagelist_0".equals(tag)) {
          return new FragmentMessagelistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_messagelist is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMETRICLIST: {
        if ("layout/fragment_metriclist_0".equals(tag)) {
          return new FragmentMetriclistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_metriclist is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPHOTOBROWSE: {
        if ("layout/fragment_photo_browse_0".equals(tag)) {
          return new FragmentPhotoBrowseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_photo_browse is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROGRESS: {
        if ("layout/fragment_progress_0".equals(tag)) {
          return new FragmentProgressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_progress is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRESOURCES: {
        if ("layout/fragment_resources_0".equals(tag)) {
          return new FragmentResourcesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_resources is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTASKLIST: {
        if ("layout/fragment_tasklist_0".equals(tag)) {
          return new FragmentTasklistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tasklist is invalid. Received: " + tag);
      }
      case  LAYOUT_GIFCONTAINER: {
        if ("layout/gif_container_0".equals(tag)) {
          return new GifContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gif_container is invalid. Received: " + tag);
      }
      // This binding class is built from a View array even on the single-view path, so the one
      // root view is wrapped in a one-element array before the constructor is called.
      case  LAYOUT_INCLUDECONTEXTUALBOTTOMSHEET: {
        if ("layout/include_contextual_bottomsheet_0".equals(tag)) {
          return new IncludeContextualBottomsheetBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for include_contextual_bottomsheet is invalid. Received: " + tag);
      }
      // Same wrapping as the bottom sheet case: the single root view becomes a one-element array
      // because the binding constructor takes an array.
      case  LAYOUT_INCLUDEIMAGEPICKER: {
        if ("layout/include_imagepicker_0".equals(tag)) {
          return new IncludeImagepickerBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for include_imagepicker is invalid. Received: " + tag);
      }
      // Although its name starts like the two array-based layouts above, this binding is built
      // from the single view directly, like the other cases.
      case  LAYOUT_INCLUDEPROFILE: {
        if ("layout/include_profile_0".equals(tag)) {
          return new IncludeProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOMMUNITYPOSTRESOURCE: {
        if ("layout/item_community_post_resource_0".equals(tag)) {
          return new ItemCommunityPostResourceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_community_post_resource is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNUTRITIONFOODLOG: {
        if ("layout/item_nutrition_food_log_0".equals(tag)) {
          return new ItemNutritionFoodLogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_nutrition_food_log is invalid. Received: " + tag);
      }
      case  LAYOUT_MACROSDIAGRAMVIEW: {
        if ("layout/macros_diagram_view_0".equals(tag)) {
          return new MacrosDiagramViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for macros_diagram_view is invalid. Received: " + tag);
      }
      case  LAYOUT_MACROSITEMDIAGRAM: {
        if ("layout/macros_item_diagram_0".equals(tag)) {
          return new MacrosItemDiagramBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for macros_item_diagram is invalid. Received: " + tag);
      }
      case  LAYOUT_MACROSITEMSEPARATOR: {
        if ("layout/macros_item_separator_0".equals(tag)) {
          return new MacrosItemSeparatorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for macros_item_separator is invalid. Received: " + tag);
      }
      case  LAYOUT_MENUBODY: {
        if ("layout/menu_body_0".equals(tag)) {
          return new MenuBodyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for menu_body is invalid. Received: " + tag);
      }
      case  LAYOUT_NAVHEADER: {
        if ("layout/nav_header_0".equals(tag)) {
          return new NavHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nav_header is invalid. Received: " + tag);
      }
      case  LAYOUT_NUTRITIONFOODLOGFRAGMENT: {
        if ("layout/nutrition_foodlog_fragment_0".equals(tag)) {
          return new NutritionFoodlogFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nutrition_foodlog_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_NUTRITIONMACROSFRAGMENT: {
        if ("layout/nutrition_macros_fragment_0".equals(tag)) {
          return new NutritionMacrosFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nutrition_macros_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_POSTDETAILS: {
        if ("layout/post_details_0".equals(tag)) {
          return new PostDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for post_details is invalid. Received: " + tag);
      }
      case  LAYOUT_PUBLISHPOST: {
        if ("layout/publish_post_0".equals(tag)) {
          return new PublishPostBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for publish_post is invalid. Received: " + tag);
      }
      case  LAYOUT_UPLOADPROGRESSCONTAINER: {
        if ("layout/upload_progress_container_0".equals(tag)) {
          return new UploadProgressContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for upload_progress_container is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCALENDAR: {
        if ("layout/view_calendar_0".equals(tag)) {
          return new ViewCalendarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_calendar is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWDATES: {
        if ("layout/view_dates_0".equals(tag)) {
          return new ViewDatesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_dates is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWLABELDATES: {
        if ("layout/view_label_dates_0".equals(tag)) {
          return new ViewLabelDatesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_label_dates is invalid. Received: " + tag);
      }
      // Internal id 79 is the last case; it agrees with the highest constant and with the table
      // capacity.
      case  LAYOUT_VIEWSIMPLIFIEDDATES: {
        if ("layout/view_simplified_dates_0".equals(tag)) {
          return new ViewSimplifiedDatesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_simplified_dates is invalid. Received: " + tag);
      }
    }
    // Reached only for an internal id with no case here; the dispatch in getDataBinder sends only
    // 51 to 79 to this method, each of which has a case.
    return null;
  }

  /**
   * Entry point for a binding over one root view. Returns null for any layout id not in the table,
   * so the caller can try another mapper. For a known layout it requires a non-null tag on the
   * view, then picks one switch method by internal id and lets it match the tag and build the
   * binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Unknown layout ids give 0 from SparseIntArray.get, which the next test treats as not found.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag on the root view names the layout variant it was inflated from; without it the
      // variant cannot be chosen.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout with no tag is an error, reported with RuntimeException, while a known
        // layout with a wrong tag is reported by the switch methods with IllegalArgumentException.
        throw new RuntimeException("view must have a tag");
      }
      // Picks the switch method by range: for internal id 19, (19 - 1) / 50 is 0, so the first
      // method runs; for id 66, (66 - 1) / 50 is 1, so the second runs. Ids 1 to 79 give only 0 or
      // 1, so the switch has no other case.
      switch((localizedLayoutId-1) / 50) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Also covers a layout id not in the table, which is how the caller learns this mapper cannot
    // bind it.
    return null;
  }

  /**
   * Entry point for a binding over several root views. Only the bottom sheet and image picker
   * layouts are handled; any other layout id, known or not, yields null. The tag check uses the
   * first view in the array, and the whole array is passed on to the binding constructor.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always in range.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same layout-to-internal-id lookup as the single-view overload; 0 again means not registered.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is read; the other views in the array are not checked here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Same rule as the single-view path: a known layout with no tag on the first view throws
        // RuntimeException.
        throw new RuntimeException("view must have a tag");
      }
      // Switches on the internal id directly, without the range split, because only two cases
      // exist here.
      switch(localizedLayoutId) {
        case  LAYOUT_INCLUDECONTEXTUALBOTTOMSHEET: {
          if ("layout/include_contextual_bottomsheet_0".equals(tag)) {
            // The full array goes to the constructor, unlike the single-view path, which wraps one
            // view.
            return new IncludeContextualBottomsheetBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for include_contextual_bottomsheet is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEIMAGEPICKER: {
          if ("layout/include_imagepicker_0".equals(tag)) {
            return new IncludeImagepickerBindingImpl(component, views);
          }
          // Same exact-tag rule as the bottom sheet case: a wrong tag throws with the tag it got.
          throw new IllegalArgumentException("The tag for include_imagepicker is invalid. Received: " + tag);
        }
      }
    }
    // Reached for any layout other than the two above, including layouts that the single-view
    // overload does handle.
    return null;
  }

  /**
   * Reverse lookup from a layout tag string to its R.layout id. Returns 0 for a null tag or a tag
   * not in the table, so callers can use 0 as not found. Both the default and landscape
   * photo-compare tags give the same R.layout id.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the holder class is touched, so its table is not built for this
    // call.
    if (tag == null) {
      return 0;
    }
    // First access to InnerLayoutIdLookup runs its static block and fills the map; later calls
    // reuse the same map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key gives null from HashMap.get, turned here into 0; unboxing the Integer directly
    // would throw on null.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Reverse lookup from a binding-variable id to its name. The table holds only ids 0 and 1; for
   * any other id SparseArray.get returns null, and that null is what this method returns.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the other mappers this one depends on, so lookups for layouts or ids outside this
   * module can be tried there. A new list and new mapper instance are made on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the binding-variable id-to-name table in its own class, so the table is built only the
   * first time convertBrIdToString reads it.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 2 matches the two entries added in the static block.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Id 0 is mapped to "_all", the name kept at index 0; id 1 is the one named variable this
      // table lists.
      sKeys.put(0, "_all");
      sKeys.put(1, "buttonsCollapsed");
    }
  }

  /**
   * Holds the tag-to-layout-id table in its own class, so the map is built only the first time
   * getLayoutId reaches it with a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Capacity 80 is one more than the 79 layouts because photo compare has two tags, default and
     * landscape, that both map to one layout id.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(80);

    static {
      // Keys are the exact tag strings the switch methods compare against; a tag added to a switch
      // case but not here makes getLayoutId return 0 for it.
      sKeys.put("layout/activity_addcommunity_0", R.layout.activity_addcommunity);
      sKeys.put("layout/activity_addmetric_0", R.layout.activity_addmetric);
      sKeys.put("layout/activity_album_0", R.layout.activity_album);
      sKeys.put("layout/activity_app_agreement_0", R.layout.activity_app_agreement);
      sKeys.put("layout/activity_archived_user_0", R.layout.activity_archived_user);
      sKeys.put("layout/activity_changepassword_0", R.layout.activity_changepassword);
      sKeys.put("layout/activity_client_actions_0", R.layout.activity_client_actions);
      sKeys.put("layout/activity_clientdisplay_0", R.layout.activity_clientdisplay);
      sKeys.put("layout/activity_coachdata_0", R.layout.activity_coachdata);
      sKeys.put("layout/activity_coachmessagelist_0", R.layout.activity_coachmessagelist);
      sKeys.put("layout/activity_coachprogress_0", R.layout.activity_coachprogress);
      sKeys.put("layout/activity_community_0", R.layout.activity_community);
      sKeys.put("layout/activity_community_comments_0", R.layout.activity_community_comments);
      sKeys.put("layout/activity_complete_0", R.layout.activity_complete);
      sKeys.put("layout/activity_connected_apps_0", R.layout.activity_connected_apps);
      sKeys.put("layout/activity_exercisedetail_0", R.layout.activity_exercisedetail);
      sKeys.put("layout/activity_exercisegrouplist_0", R.layout.activity_exercisegrouplist);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_manage_client_tasks_0", R.layout.activity_manage_client_tasks);
      sKeys.put("layout/activity_manage_user_community_0", R.layout.activity_manage_user_community);
      sKeys.put("layout/activity_mentions_reactions_0", R.layout.activity_mentions_reactions);
      sKeys.put("layout/activity_metric_0", R.layout.activity_metric);
      sKeys.put("layout/activity_notification_manager_0", R.layout.activity_notification_manager);
      sKeys.put("layout/activity_nutrition_0", R.layout.activity_nutrition);
      sKeys.put("layout/activity_photo_browse_0", R.layout.activity_photo_browse);
      // Landscape and default tags for photo compare both map to R.layout.activity_photo_compare,
      // so getLayoutId cannot tell the two variants apart; the binding switch does that from the
      // tag.
      sKeys.put("layout-land/activity_photo_compare_0", R.layout.activity_photo_compare);
      sKeys.put("layout/activity_photo_compare_0", R.layout.activity_photo_compare);
      sKeys.put("layout/activity_profile_0", R.layout.activity_profile);
      sKeys.put("layout/activity_progress_0", R.layout.activity_progress);
      sKeys.put("layout/activity_progresshistory_0", R.layout.activity_progresshistory);
      sKeys.put("layout/activity_reminder_0", R.layout.activity_reminder);
      sKeys.put("layout/activity_report_post_0", R.layout.activity_report_post);
      sKeys.put("layout/activity_resetpassword_0", R.layout.activity_resetpassword);
      sKeys.put("layout/activity_resourcedisplay_0", R.layout.activity_resourcedisplay);
      sKeys.put("layout/activity_resourcelist_0", R.layout.activity_resourcelist);
      sKeys.put("layout/activity_splashscreen_0", R.layout.activity_splashscreen);
      sKeys.put("layout/activity_viewer_image_0", R.layout.activity_viewer_image);
      sKeys.put("layout/activity_viewer_pdf_0", R.layout.activity_viewer_pdf);
      sKeys.put("layout/activity_viewer_video_0", R.layout.activity_viewer_video);
      sKeys.put("layout/activity_warning_0", R.layout.activity_warning);
      sKeys.put("layout/activity_workoutlist_0", R.layout.activity_workoutlist);
      sKeys.put("layout/carousel_indicator_view_0", R.layout.carousel_indicator_view);
      sKeys.put("layout/community_comment_container_0", R.layout.community_comment_container);
      sKeys.put("layout/custom_top_bar_0", R.layout.custom_top_bar);
      sKeys.put("layout/fragment_albumlist_0", R.layout.fragment_albumlist);
      sKeys.put("layout/fragment_clientcompliance_0", R.layout.fragment_clientcompliance);
      sKeys.put("layout/fragment_clientdata_0", R.layout.fragment_clientdata);
      sKeys.put("layout/fragment_clientgrouped_0", R.layout.fragment_clientgrouped);
      sKeys.put("layout/fragment_clientmessagelist_0", R.layout.fragment_clientmessagelist);
      sKeys.put("layout/fragment_clientprogress_0", R.layout.fragment_clientprogress);
      sKeys.put("layout/fragment_communitieslist_0", R.layout.fragment_communitieslist);
      sKeys.put("layout/fragment_conversationlist_0", R.layout.fragment_conversationlist);
      sKeys.put("layout/fragment_data_0", R.layout.fragment_data);
      sKeys.put("layout/fragment_messagelist_0", R.layout.fragment_messagelist);
      sKeys.put("layout/fragment_metriclist_0", R.layout.fragment_metriclist);
      sKeys.put("layout/fragment_photo_browse_0", R.layout.fragment_photo_browse);
      sKeys.put("layout/fragment_progress_0", R.layout.fragment_progress);
      sKeys.put("layout/fragment_resources_0", R.layout.fragment_resources);
      sKeys.put("layout/fragment_tasklist_0", R.layout.fragment_tasklist);
      sKeys.put("layout/gif_container_0", R.layout.gif_container);
      // Both array-based layouts are listed here like the others; getLayoutId does not distinguish
      // single-view and multi-view bindings.
      sKeys.put("layout/include_contextual_bottomsheet_0", R.layout.include_contextual_bottomsheet);
      sKeys.put("layout/include_imagepicker_0", R.layout.include_imagepicker);
      sKeys.put("layout/include_profile_0", R.layout.include_profile);
      sKeys.put("layout/item_community_post_resource_0", R.layout.item_community_post_resource);
      sKeys.put("layout/item_nutrition_food_log_0", R.layout.item_nutrition_food_log);
      sKeys.put("layout/macros_diagram_view_0", R.layout.macros_diagram_view);
      sKeys.put("layout/macros_item_diagram_0", R.layout.macros_item_diagram);
      sKeys.put("layout/macros_item_separator_0", R.layout.macros_item_separator);
      sKeys.put("layout/menu_body_0", R.layout.menu_body);
      sKeys.put("layout/nav_header_0", R.layout.nav_header);
      sKeys.put("layout/nutrition_foodlog_fragment_0", R.layout.nutrition_foodlog_fragment);
      sKeys.put("layout/nutrition_macros_fragment_0", R.layout.nutrition_macros_fragment);
      sKeys.put("layout/post_details_0", R.layout.post_details);
      sKeys.put("layout/publish_post_0", R.layout.publish_post);
      sKeys.put("layout/upload_progress_container_0", R.layout.upload_progress_container);
      sKeys.put("layout/view_calendar_0", R.layout.view_calendar);
      sKeys.put("layout/view_dates_0", R.layout.view_dates);
      sKeys.put("layout/view_label_dates_0", R.layout.view_label_dates);
      // Last of the 80 entries; the key set here should match the set of tag strings checked
      // across the two switch methods and the View[] overload.
      sKeys.put("layout/view_simplified_dates_0", R.layout.view_simplified_dates);
    }
  }
}
