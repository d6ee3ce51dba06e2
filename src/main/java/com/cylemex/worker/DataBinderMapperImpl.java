package com.cylemex.worker;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylemex.worker.databinding.ActivityApplySettingListBindingImpl;
import com.cylemex.worker.databinding.ActivityApprovalCreateBindingImpl;
import com.cylemex.worker.databinding.ActivityAssignmentListBindingImpl;
import com.cylemex.worker.databinding.ActivityBankCardListBindingImpl;
import com.cylemex.worker.databinding.ActivityBankCardSettingBindingImpl;
import com.cylemex.worker.databinding.ActivityBlackCommonListBindingImpl;
import com.cylemex.worker.databinding.ActivityCameraListBindingImpl;
import com.cylemex.worker.databinding.ActivityCertificateBindingImpl;
import com.cylemex.worker.databinding.ActivityCertificateListBindingImpl;
import com.cylemex.worker.databinding.ActivityCertificateVerifyBindingImpl;
import com.cylemex.worker.databinding.ActivityDataCenterBindingImpl;
import com.cylemex.worker.databinding.ActivityEducationSettingBindingImpl;
import com.cylemex.worker.databinding.ActivityHistoryProjectBindingImpl;
import com.cylemex.worker.databinding.ActivityIdentityListBindingImpl;
import com.cylemex.worker.databinding.ActivityInspectionBindingImpl;
import com.cylemex.worker.databinding.ActivityLabourAuthDetailBindingImpl;
import com.cylemex.worker.databinding.ActivityMineProjectBindingImpl;
import com.cylemex.worker.databinding.ActivityNewCertificateVerifyBindingImpl;
import com.cylemex.worker.databinding.ActivityPasswordFirstSettingBindingImpl;
import com.cylemex.worker.databinding.ActivityPasswordRetrieveBindingImpl;
import com.cylemex.worker.databinding.ActivityPasswordSettingBindingImpl;
import com.cylemex.worker.databinding.ActivityProjectDataCenterBindingImpl;
import com.cylemex.worker.databinding.ActivityRegisterBindingImpl;
import com.cylemex.worker.databinding.ActivitySearchTeamWorkerWorkHoursBindingImpl;
import com.cylemex.worker.databinding.ActivitySetIntroductionBindingImpl;
import com.cylemex.worker.databinding.ActivitySetNicknameBindingImpl;
import com.cylemex.worker.databinding.ActivityShareListBindingImpl;
import com.cylemex.worker.databinding.ActivitySubentrySetListBindingImpl;
import com.cylemex.worker.databinding.ActivityUserDetailBindingImpl;
import com.cylemex.worker.databinding.ActivityWorkbenchCompanyListBindingImpl;
import com.cylemex.worker.databinding.ActivityWorkbenchProjectListBindingImpl;
import com.cylemex.worker.databinding.ActivityWorkerInfoBindingImpl;
import com.cylemex.worker.databinding.AdapterItemActionCameraPopwindowBindingImpl;
import com.cylemex.worker.databinding.AdapterItemApplySettingCommonContentBindingImpl;
import com.cylemex.worker.databinding.AdapterItemAssignmentBindingImpl;
import com.cylemex.worker.databinding.AdapterItemCameraBindingImpl;
import com.cylemex.worker.databinding.AdapterItemCertificateBindingImpl;
import com.cylemex.worker.databinding.AdapterItemFilterPopwindowBindingImpl;
import com.cylemex.worker.databinding.AdapterItemHistroyProjectBindingImpl;
import com.cylemex.worker.databinding.AdapterItemMineProjectBindingImpl;
import com.cylemex.worker.databinding.AdapterItemShareBindingImpl;
import com.cylemex.worker.databinding.AdapterItemWorkerInfoBindingImpl;
import com.cylemex.worker.databinding.AdapterItemWorkerStorageBindingImpl;
import com.cylemex.worker.databinding.CustomSearchBindingImpl;
import com.cylemex.worker.databinding.FragmentAutoCodeLoginBindingImpl;
import com.cylemex.worker.databinding.FragmentDataCenterBindingImpl;
import com.cylemex.worker.databinding.FragmentMessageTabBindingImpl;
import com.cylemex.worker.databinding.FragmentPasswordLoginBindingImpl;
import com.cylemex.worker.databinding.FragmentWorkTabBindingImpl;
import com.cylemex.worker.databinding.HeaderCompanyDataCenterBindingImpl;
import com.cylemex.worker.databinding.HeaderCompanyListBindingImpl;
import com.cylemex.worker.databinding.HeaderCompanyTabBindingImpl;
import com.cylemex.worker.databinding.HeaderProjectDataCenterBindingImpl;
import com.cylemex.worker.databinding.HeaderSupplierRankListBindingImpl;
import com.cylemex.worker.databinding.HeaderWorkbenchBindingImpl;
import com.cylemex.worker.databinding.ItemAttendanceTeamBindingImpl;
import com.cylemex.worker.databinding.ItemBankCardListBindingImpl;
import com.cylemex.worker.databinding.ItemCompanyProjectListBindingImpl;
import com.cylemex.worker.databinding.ItemEducationListBindingImpl;
import com.cylemex.worker.databinding.ItemIdentityListBindingImpl;
import com.cylemex.worker.databinding.ItemIncomeSummaryBindingImpl;
import com.cylemex.worker.databinding.ItemInvoiceSummaryLayoutBindingImpl;
import com.cylemex.worker.databinding.ItemMaterialSummaryBindingImpl;
import com.cylemex.worker.databinding.ItemNewCompanyListBindingImpl;
import com.cylemex.worker.databinding.ItemPaymentSummaryBindingImpl;
import com.cylemex.worker.databinding.ItemPopProjectCenterBindingImpl;
import com.cylemex.worker.databinding.ItemProjectListBindingImpl;
import com.cylemex.worker.databinding.ItemProjectMaterialSummaryBindingImpl;
import com.cylemex.worker.databinding.ItemSubentryOptionsBindingImpl;
import com.cylemex.worker.databinding.ItemSupplierRankBindingImpl;
import com.cylemex.worker.databinding.ItemSupplierSimpleSummaryBindingImpl;
import com.cylemex.worker.databinding.ItemSupplierSummaryBindingImpl;
import com.cylemex.worker.databinding.ItemTeamWorkerWorkHoursListBindingImpl;
import com.cylemex.worker.databinding.ItemWatermarkBindingImpl;
import com.cylemex.worker.databinding.ItemWorkbenchCompanyListBindingImpl;
import com.cylemex.worker.databinding.ItemWorkbenchProjectListBindingImpl;
import com.cylemex.worker.databinding.ShareDetailLayoutBindingImpl;
import com.cylemex.worker.databinding.ActivityProjectEntranceBindingImpl;
import com.cylemex.worker.databinding.WorkbenchItemBindingBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * This class resolves a layout resource id, and the tag on the root view, to the binding class for
 * one of this module's 77 layouts. Layouts it does not know give null, or 0 from getLayoutId.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The internal ids are dense, run from 1 to 77, and follow the alphabetical order of the layout
   * names. 0 is never used because it means "not found" in INTERNAL_LAYOUT_ID_LOOKUP. A layout
   * added here needs a constant, an entry in the lookup table, a case in the helper for its block,
   * and a tag entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYAPPLYSETTINGLIST = 1;

  private static final int LAYOUT_ACTIVITYAPPROVALCREATE = 2;

  private static final int LAYOUT_ACTIVITYASSIGNMENTLIST = 3;

  private static final int LAYOUT_ACTIVITYBANKCARDLIST = 4;

  private static final int LAYOUT_ACTIVITYBANKCARDSETTING = 5;

  private static final int LAYOUT_ACTIVITYBLACKCOMMONLIST = 6;

  private static final int LAYOUT_ACTIVITYCAMERALIST = 7;

  private static final int LAYOUT_ACTIVITYCERTIFICATE = 8;

  private static final int LAYOUT_ACTIVITYCERTIFICATELIST = 9;

  private static final int LAYOUT_ACTIVITYCERTIFICATEVERIFY = 10;

  private static final int LAYOUT_ACTIVITYDATACENTER = 11;

  private static final int LAYOUT_ACTIVITYEDUCATIONSETTING = 12;

  private static final int LAYOUT_ACTIVITYHISTORYPROJECT = 13;

  private static final int LAYOUT_ACTIVITYIDENTITYLIST = 14;

  private static final int LAYOUT_ACTIVITYINSPECTION = 15;

  private static final int LAYOUT_ACTIVITYLABOURAUTHDETAIL = 16;

  private static final int LAYOUT_ACTIVITYMINEPROJECT = 17;

  private static final int LAYOUT_ACTIVITYNEWCERTIFICATEVERIFY = 18;

  private static final int LAYOUT_ACTIVITYPASSWORDFIRSTSETTING = 19;

  private static final int LAYOUT_ACTIVITYPASSWORDRETRIEVE = 20;

  private static final int LAYOUT_ACTIVITYPASSWORDSETTING = 21;

  private static final int LAYOUT_ACTIVITYPROJECTDATACENTER = 22;

  private static final int LAYOUT_ACTIVITYREGISTER = 23;

  private static final int LAYOUT_ACTIVITYSEARCHTEAMWORKERWORKHOURS = 24;

  private static final int LAYOUT_ACTIVITYSETINTRODUCTION = 25;

  private static final int LAYOUT_ACTIVITYSETNICKNAME = 26;

  private static final int LAYOUT_ACTIVITYSHARELIST = 27;

  private static final int LAYOUT_ACTIVITYSUBENTRYSETLIST = 28;

  private static final int LAYOUT_ACTIVITYUSERDETAIL = 29;

  private static final int LAYOUT_ACTIVITYWORKBENCHCOMPANYLIST = 30;

  private static final int LAYOUT_ACTIVITYWORKBENCHPROJECTLIST = 31;

  private static final int LAYOUT_ACTIVITYWORKERINFO = 32;

  private static final int LAYOUT_ADAPTERITEMACTIONCAMERAPOPWINDOW = 33;

  private static final int LAYOUT_ADAPTERITEMAPPLYSETTINGCOMMONCONTENT = 34;

  private static final int LAYOUT_ADAPTERITEMASSIGNMENT = 35;

  private static final int LAYOUT_ADAPTERITEMCAMERA = 36;

  private static final int LAYOUT_ADAPTERITEMCERTIFICATE = 37;

  private static final int LAYOUT_ADAPTERITEMFILTERPOPWINDOW = 38;

  private static final int LAYOUT_ADAPTERITEMHISTROYPROJECT = 39;

  private static final int LAYOUT_ADAPTERITEMMINEPROJECT = 40;

  private static final int LAYOUT_ADAPTERITEMSHARE = 41;

  private static final int LAYOUT_ADAPTERITEMWORKERINFO = 42;

  private static final int LAYOUT_ADAPTERITEMWORKERSTORAGE = 43;

  private static final int LAYOUT_CUSTOMSEARCH = 44;

  private static final int LAYOUT_FRAGMENTAUTOCODELOGIN = 45;

  private static final int LAYOUT_FRAGMENTDATACENTER = 46;

  private static final int LAYOUT_FRAGMENTMESSAGETAB = 47;

  private static final int LAYOUT_FRAGMENTPASSWORDLOGIN = 48;

  private static final int LAYOUT_FRAGMENTWORKTAB = 49;

  private static final int LAYOUT_HEADERCOMPANYDATACENTER = 50;

  private static final int LAYOUT_HEADERCOMPANYLIST = 51;

  private static final int LAYOUT_HEADERCOMPANYTAB = 52;

  private static final int LAYOUT_HEADERPROJECTDATACENTER = 53;

  private static final int LAYOUT_HEADERSUPPLIERRANKLIST = 54;

  private static final int LAYOUT_HEADERWORKBENCH = 55;

  private static final int LAYOUT_ITEMATTENDANCETEAM = 56;

  private static final int LAYOUT_ITEMBANKCARDLIST = 57;

  private static final int LAYOUT_ITEMCOMPANYPROJECTLIST = 58;

  private static final int LAYOUT_ITEMEDUCATIONLIST = 59;

  private static final int LAYOUT_ITEMIDENTITYLIST = 60;

  private static final int LAYOUT_ITEMINCOMESUMMARY = 61;

  private static final int LAYOUT_ITEMINVOICESUMMARYLAYOUT = 62;

  private static final int LAYOUT_ITEMMATERIALSUMMARY = 63;

  private static final int LAYOUT_ITEMNEWCOMPANYLIST = 64;

  private static final int LAYOUT_ITEMPAYMENTSUMMARY = 65;

  private static final int LAYOUT_ITEMPOPPROJECTCENTER = 66;

  private static final int LAYOUT_ITEMPROJECTLIST = 67;

  private static final int LAYOUT_ITEMPROJECTMATERIALSUMMARY = 68;

  private static final int LAYOUT_ITEMSUBENTRYOPTIONS = 69;

  private static final int LAYOUT_ITEMSUPPLIERRANK = 70;

  private static final int LAYOUT_ITEMSUPPLIERSIMPLESUMMARY = 71;

  private static final int LAYOUT_ITEMSUPPLIERSUMMARY = 72;

  private static final int LAYOUT_ITEMTEAMWORKERWORKHOURSLIST = 73;

  private static final int LAYOUT_ITEMWATERMARK = 74;

  private static final int LAYOUT_ITEMWORKBENCHCOMPANYLIST = 75;

  private static final int LAYOUT_ITEMWORKBENCHPROJECTLIST = 76;

  private static final int LAYOUT_SHAREDETAILLAYOUT = 77;

  private static final int LAYOUT_ACTIVITYPROJECTENTRANCE = 78;

  private static final int LAYOUT_WORKBENCHITEMBINDING = 79;

  /**
   * The initial capacity of 77 matches the number of layouts put below. This lets the table be
   * filled without growing.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(77);

  static {
    // The keys are resource ids and the values are the internal ids declared above. Each resource
    // id should appear only once, because a second put would overwrite the first mapping.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_apply_setting_list, LAYOUT_ACTIVITYAPPLYSETTINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_approval_create, LAYOUT_ACTIVITYAPPROVALCREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_assignment_list, LAYOUT_ACTIVITYASSIGNMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bank_card_list, LAYOUT_ACTIVITYBANKCARDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bank_card_setting, LAYOUT_ACTIVITYBANKCARDSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_black_common_list, LAYOUT_ACTIVITYBLACKCOMMONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_camera_list, LAYOUT_ACTIVITYCAMERALIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_certificate, LAYOUT_ACTIVITYCERTIFICATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_certificate_list, LAYOUT_ACTIVITYCERTIFICATELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_certificate_verify, LAYOUT_ACTIVITYCERTIFICATEVERIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_data_center, LAYOUT_ACTIVITYDATACENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_education_setting, LAYOUT_ACTIVITYEDUCATIONSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_history_project, LAYOUT_ACTIVITYHISTORYPROJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_identity_list, LAYOUT_ACTIVITYIDENTITYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_inspection, LAYOUT_ACTIVITYINSPECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_labour_auth_detail, LAYOUT_ACTIVITYLABOURAUTHDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mine_project, LAYOUT_ACTIVITYMINEPROJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_certificate_verify, LAYOUT_ACTIVITYNEWCERTIFICATEVERIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_password_first_setting, LAYOUT_ACTIVITYPASSWORDFIRSTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_password_retrieve, LAYOUT_ACTIVITYPASSWORDRETRIEVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_password_setting, LAYOUT_ACTIVITYPASSWORDSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_project_data_center, LAYOUT_ACTIVITYPROJECTDATACENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_team_worker_work_hours, LAYOUT_ACTIVITYSEARCHTEAMWORKERWORKHOURS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_introduction, LAYOUT_ACTIVITYSETINTRODUCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_nickname, LAYOUT_ACTIVITYSETNICKNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share_list, LAYOUT_ACTIVITYSHARELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_subentry_set_list, LAYOUT_ACTIVITYSUBENTRYSETLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_detail, LAYOUT_ACTIVITYUSERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_workbench_company_list, LAYOUT_ACTIVITYWORKBENCHCOMPANYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_workbench_project_list, LAYOUT_ACTIVITYWORKBENCHPROJECTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_worker_info, LAYOUT_ACTIVITYWORKERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_action_camera_popwindow, LAYOUT_ADAPTERITEMACTIONCAMERAPOPWINDOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_apply_setting_common_content, LAYOUT_ADAPTERITEMAPPLYSETTINGCOMMONCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_assignment, LAYOUT_ADAPTERITEMASSIGNMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_camera, LAYOUT_ADAPTERITEMCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_certificate, LAYOUT_ADAPTERITEMCERTIFICATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_filter_popwindow, LAYOUT_ADAPTERITEMFILTERPOPWINDOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_histroy_project, LAYOUT_ADAPTERITEMHISTROYPROJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_mine_project, LAYOUT_ADAPTERITEMMINEPROJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_share, LAYOUT_ADAPTERITEMSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_worker_info, LAYOUT_ADAPTERITEMWORKERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_worker_storage, LAYOUT_ADAPTERITEMWORKERSTORAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_search, LAYOUT_CUSTOMSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_auto_code_login, LAYOUT_FRAGMENTAUTOCODELOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_data_center, LAYOUT_FRAGMENTDATACENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message_tab, LAYOUT_FRAGMENTMESSAGETAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_password_login, LAYOUT_FRAGMENTPASSWORDLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_work_tab, LAYOUT_FRAGMENTWORKTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_company_data_center, LAYOUT_HEADERCOMPANYDATACENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_company_list, LAYOUT_HEADERCOMPANYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_company_tab, LAYOUT_HEADERCOMPANYTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_project_data_center, LAYOUT_HEADERPROJECTDATACENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_supplier_rank_list, LAYOUT_HEADERSUPPLIERRANKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_workbench, LAYOUT_HEADERWORKBENCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_attendance_team, LAYOUT_ITEMATTENDANCETEAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bank_card_list, LAYOUT_ITEMBANKCARDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_company_project_list, LAYOUT_ITEMCOMPANYPROJECTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_education_list, LAYOUT_ITEMEDUCATIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_identity_list, LAYOUT_ITEMIDENTITYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_income_summary, LAYOUT_ITEMINCOMESUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_invoice_summary_layout, LAYOUT_ITEMINVOICESUMMARYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_material_summary, LAYOUT_ITEMMATERIALSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_new_company_list, LAYOUT_ITEMNEWCOMPANYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_payment_summary, LAYOUT_ITEMPAYMENTSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pop_project_center, LAYOUT_ITEMPOPPROJECTCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_project_list, LAYOUT_ITEMPROJECTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_project_material_summary, LAYOUT_ITEMPROJECTMATERIALSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_subentry_options, LAYOUT_ITEMSUBENTRYOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_supplier_rank, LAYOUT_ITEMSUPPLIERRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_supplier_simple_summary, LAYOUT_ITEMSUPPLIERSIMPLESUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_supplier_summary, LAYOUT_ITEMSUPPLIERSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_team_worker_work_hours_list, LAYOUT_ITEMTEAMWORKERWORKHOURSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_watermark, LAYOUT_ITEMWATERMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_workbench_company_list, LAYOUT_ITEMWORKBENCHCOMPANYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_workbench_project_list, LAYOUT_ITEMWORKBENCHPROJECTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.share_detail_layout, LAYOUT_SHAREDETAILLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_project_entrance, LAYOUT_ACTIVITYPROJECTENTRANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.workbench_item_binding, LAYOUT_WORKBENCHITEMBINDING);
  }

  /**
   * This helper handles internal ids 1 to 50 only, from LAYOUT_ACTIVITYAPPLYSETTINGLIST through
   * LAYOUT_HEADERCOMPANYDATACENTER. A case for a higher id placed here would never be reached,
   * because the block split in getDataBinder sends ids above 50 to the second helper.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_ACTIVITYAPPLYSETTINGLIST: {
        // The tag must be exactly "layout/<name>_0". The literal's equals is used, so a tag that
        // is not a String, or has a different suffix, does not match. Each case accepts only this
        // one "_0" form.
        if ("layout/activity_apply_setting_list_0".equals(tag)) {
          return new ActivityApplySettingListBindingImpl(component, view);
        }
        // A view that carries the wrong tag string for its layout id ends here. The message
        // includes the received tag to show which layout or form the view actually came from.
        throw new IllegalArgumentException("The tag for activity_apply_setting_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAPPROVALCREATE: {
        if ("layout/activity_approval_create_0".equals(tag)) {
          return new ActivityApprovalCreateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_approval_create is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYASSIGNMENTLIST: {
        if ("layout/activity_assignment_list_0".equals(tag)) {
          return new ActivityAssignmentListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_assignment_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBANKCARDLIST: {
        if ("layout/activity_bank_card_list_0".equals(tag)) {
          return new ActivityBankCardListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bank_card_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBANKCARDSETTING: {
        if ("layout/activity_bank_card_setting_0".equals(tag)) {
          return new ActivityBankCardSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bank_card_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBLACKCOMMONLIST: {
        if ("layout/activity_black_common_list_0".equals(tag)) {
          return new ActivityBlackCommonListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_black_common_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCAMERALIST: {
        if ("layout/activity_camera_list_0".equals(tag)) {
          return new ActivityCameraListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_camera_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCERTIFICATE: {
        if ("layout/activity_certificate_0".equals(tag)) {
          return new ActivityCertificateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_certificate is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCERTIFICATELIST: {
        if ("layout/activity_certificate_list_0".equals(tag)) {
          return new ActivityCertificateListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_certificate_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCERTIFICATEVERIFY: {
        if ("layout/activity_certificate_verify_0".equals(tag)) {
          return new ActivityCertificateVerifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_certificate_verify is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDATACENTER: {
        if ("layout/activity_data_center_0".equals(tag)) {
          return new ActivityDataCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_data_center is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDUCATIONSETTING: {
        if ("layout/activity_education_setting_0".equals(tag)) {
          return new ActivityEducationSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_education_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHISTORYPROJECT: {
        if ("layout/activity_history_project_0".equals(tag)) {
          return new ActivityHistoryProjectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_history_project is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYIDENTITYLIST: {
        if ("layout/activity_identity_list_0".equals(tag)) {
          return new ActivityIdentityListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_identity_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINSPECTION: {
        if ("layout/activity_inspection_0".equals(tag)) {
          return new ActivityInspectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_inspection is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLABOURAUTHDETAIL: {
        if ("layout/activity_labour_auth_detail_0".equals(tag)) {
          return new ActivityLabourAuthDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_labour_auth_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMINEPROJECT: {
        if ("layout/activity_mine_project_0".equals(tag)) {
          return new ActivityMineProjectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mine_project is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNEWCERTIFICATEVERIFY: {
        if ("layout/activity_new_certificate_verify_0".equals(tag)) {
          return new ActivityNewCertificateVerifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_certificate_verify is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPASSWORDFIRSTSETTING: {
        if ("layout/activity_password_first_setting_0".equals(tag)) {
          return new ActivityPasswordFirstSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_password_first_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPASSWORDRETRIEVE: {
        if ("layout/activity_password_retrieve_0".equals(tag)) {
          return new ActivityPasswordRetrieveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_password_retrieve is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPASSWORDSETTING: {
        if ("layout/activity_password_setting_0".equals(tag)) {
          return new ActivityPasswordSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_password_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROJECTDATACENTER: {
        if ("layout/activity_project_data_center_0".equals(tag)) {
          return new ActivityProjectDataCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_project_data_center is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREGISTER: {
        if ("layout/activity_register_0".equals(tag)) {
          return new ActivityRegisterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCHTEAMWORKERWORKHOURS: {
        if ("layout/activity_search_team_worker_work_hours_0".equals(tag)) {
          return new ActivitySearchTeamWorkerWorkHoursBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_team_worker_work_hours is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETINTRODUCTION: {
        if ("layout/activity_set_introduction_0".equals(tag)) {
          return new ActivitySetIntroductionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_set_introduction is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETNICKNAME: {
        if ("layout/activity_set_nickname_0".equals(tag)) {
          return new ActivitySetNicknameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_set_nickname is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSHARELIST: {
        if ("layout/activity_share_list_0".equals(tag)) {
          return new ActivityShareListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_share_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSUBENTRYSETLIST: {
        if ("layout/activity_subentry_set_list_0".equals(tag)) {
          return new ActivitySubentrySetListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_subentry_set_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERDETAIL: {
        if ("layout/activity_user_detail_0".equals(tag)) {
          return new ActivityUserDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWORKBENCHCOMPANYLIST: {
        if ("layout/activity_workbench_company_list_0".equals(tag)) {
          return new ActivityWorkbenchCompanyListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_workbench_company_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWORKBENCHPROJECTLIST: {
        if ("layout/activity_workbench_project_list_0".equals(tag)) {
          return new ActivityWorkbenchProjectListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_workbench_project_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWORKERINFO: {
        if ("layout/activity_worker_info_0".equals(tag)) {
          return new ActivityWorkerInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_worker_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERITEMACTIONCAMERAPOPWINDOW: {
        if ("layout/adapter_item_action_camera_popwindow_0".equals(tag)) {
          return new AdapterItemActionCameraPopwindowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_action_camera_popwindow is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERITEMAPPLYSETTINGCOMMONCONTENT: {
        if ("layout/adapter_item_apply_setting_common_content_0".equals(tag)) {
          return new AdapterItemApplySettingCommonContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_apply_setting_common_content is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERITEMASSIGNMENT: {
        if ("layout/adapter_item_assignment_0".equals(tag)) {
          return new AdapterItemAssignmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_assignment is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERITEMCAMERA: {
        if ("layout/adapter_item_camera_0".equals(tag)) {
          return new AdapterItemCameraBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_camera is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERITEMCERTIFICATE: {
        if ("layout/adapter_item_certificate_0".equals(tag)) {
          return new AdapterItemCertificateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_certificate is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERITEMFILTERPOPWINDOW: {
        if ("layout/adapter_item_filter_popwindow_0".equals(tag)) {
          return new AdapterItemFilterPopwindowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_filter_popwindow is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERITEMHISTROYPROJECT: {
        if ("layout/adapter_item_histroy_project_0".equals(tag)) {
          return new AdapterItemHistroyProjectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_histroy_project is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERITEMMINEPROJECT: {
        if ("layout/adapter_item_mine_project_0".equals(tag)) {
          return new AdapterItemMineProjectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_mine_project is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERITEMSHARE: {
        if ("layout/adapter_item_share_0".equals(tag)) {
          return new AdapterItemShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_share is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERITEMWORKERINFO: {
        if ("layout/adapter_item_worker_info_0".equals(tag)) {
          return new AdapterItemWorkerInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_worker_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERITEMWORKERSTORAGE: {
        if ("layout/adapter_item_worker_storage_0".equals(tag)) {
          return new AdapterItemWorkerStorageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_worker_storage is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMSEARCH: {
        if ("layout/custom_search_0".equals(tag)) {
          return new CustomSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_search is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAUTOCODELOGIN: {
        if ("layout/fragment_auto_code_login_0".equals(tag)) {
          return new FragmentAutoCodeLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_auto_code_login is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDATACENTER: {
        if ("layout/fragment_data_center_0".equals(tag)) {
          return new FragmentDataCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_data_center is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMESSAGETAB: {
        if ("layout/fragment_message_tab_0".equals(tag)) {
          return new FragmentMessageTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_message_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPASSWORDLOGIN: {
        if ("layout/fragment_password_login_0".equals(tag)) {
          return new FragmentPasswordLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_password_login is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWORKTAB: {
        if ("layout/fragment_work_tab_0".equals(tag)) {
          return new FragmentWorkTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_work_tab is invalid. Received: " + tag);
      }
      // Id 50 is the last in the first block. The next layout, LAYOUT_HEADERCOMPANYLIST at 51,
      // belongs to the second helper.
      case  LAYOUT_HEADERCOMPANYDATACENTER: {
        if ("layout/header_company_data_center_0".equals(tag)) {
          return new HeaderCompanyDataCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_company_data_center is invalid. Received: " + tag);
      }
    }
    // This is reached only when internalId is not one of the 50 cases above. getDataBinder never
    // sends such an id here, because the block arithmetic keeps ids in 1 to 50.
    return null;
  }

  /**
   * This helper handles internal ids 51 to 77, from LAYOUT_HEADERCOMPANYLIST through
   * LAYOUT_SHAREDETAILLAYOUT. A layout with an id in this range must have its case here and not in
   * the first helper.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Id 51 is the first in the second block, because (51 - 1) / 50 = 1.
      case  LAYOUT_HEADERCOMPANYLIST: {
        if ("layout/header_company_list_0".equals(tag)) {
          return new HeaderCompanyListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_company_list is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERCOMPANYTAB: {
        if ("layout/header_company_tab_0".equals(tag)) {
          return new HeaderCompanyTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_company_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERPROJECTDATACENTER: {
        if ("layout/header_project_data_center_0".equals(tag)) {
          return new HeaderProjectDataCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_project_data_center is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERSUPPLIERRANKLIST: {
        if ("layout/header_supplier_rank_list_0".equals(tag)) {
          return new HeaderSupplierRankListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_supplier_rank_list is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERWORKBENCH: {
        if ("layout/header_workbench_0".equals(tag)) {
          return new HeaderWorkbenchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_workbench is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMATTENDANCETEAM: {
        if ("layout/item_attendance_team_0".equals(tag)) {
          return new ItemAttendanceTeamBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_attendance_team is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBANKCARDLIST: {
        if ("layout/item_bank_card_list_0".equals(tag)) {
          return new ItemBankCardListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bank_card_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOMPANYPROJECTLIST: {
        if ("layout/item_company_project_list_0".equals(tag)) {
          return new ItemCompanyProjectListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_company_project_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEDUCATIONLIST: {
        if ("layout/item_education_list_0".equals(tag)) {
          return new ItemEducationListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_education_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMIDENTITYLIST: {
        if ("layout/item_identity_list_0".equals(tag)) {
          return new ItemIdentityListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_identity_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINCOMESUMMARY: {
        if ("layout/item_income_summary_0".equals(tag)) {
          return new ItemIncomeSummaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_income_summary is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINVOICESUMMARYLAYOUT: {
        if ("layout/item_invoice_summary_layout_0".equals(tag)) {
          return new ItemInvoiceSummaryLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_invoice_summary_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMATERIALSUMMARY: {
        if ("layout/item_material_summary_0".equals(tag)) {
          return new ItemMaterialSummaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_material_summary is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNEWCOMPANYLIST: {
        if ("layout/item_new_company_list_0".equals(tag)) {
          return new ItemNewCompanyListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_new_company_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPAYMENTSUMMARY: {
        if ("layout/item_payment_summary_0".equals(tag)) {
          return new ItemPaymentSummaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_payment_summary is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPOPPROJECTCENTER: {
        if ("layout/item_pop_project_center_0".equals(tag)) {
          return new ItemPopProjectCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pop_project_center is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPROJECTLIST: {
        if ("layout/item_project_list_0".equals(tag)) {
          return new ItemProjectListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_project_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPROJECTMATERIALSUMMARY: {
        if ("layout/item_project_material_summary_0".equals(tag)) {
          return new ItemProjectMaterialSummaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_project_material_summary is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSUBENTRYOPTIONS: {
        if ("layout/item_subentry_options_0".equals(tag)) {
          return new ItemSubentryOptionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_subentry_options is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSUPPLIERRANK: {
        if ("layout/item_supplier_rank_0".equals(tag)) {
          return new ItemSupplierRankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_supplier_rank is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSUPPLIERSIMPLESUMMARY: {
        if ("layout/item_supplier_simple_summary_0".equals(tag)) {
          return new ItemSupplierSimpleSummaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_supplier_simple_summary is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSUPPLIERSUMMARY: {
        if ("layout/item_supplier_summary_0".equals(tag)) {
          return new ItemSupplierSummaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_supplier_summary is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTEAMWORKERWORKHOURSLIST: {
        if ("layout/item_team_worker_work_hours_list_0".equals(tag)) {
          return new ItemTeamWorkerWorkHoursListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_team_worker_work_hours_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMWATERMARK: {
        if ("layout/item_watermark_0".equals(tag)) {
          return new ItemWatermarkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_watermark is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMWORKBENCHCOMPANYLIST: {
        if ("layout/item_workbench_company_list_0".equals(tag)) {
          return new ItemWorkbenchCompanyListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_workbench_company_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMWORKBENCHPROJECTLIST: {
        if ("layout/item_workbench_project_list_0".equals(tag)) {
          return new ItemWorkbenchProjectListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_workbench_project_list is invalid. Received: " + tag);
      }
      // Id 77 is the highest in use. Ids up to 100 can still be added to this helper before a
      // third block is needed.
      case  LAYOUT_SHAREDETAILLAYOUT: {
        if ("layout/share_detail_layout_0".equals(tag)) {
          return new ShareDetailLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for share_detail_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROJECTENTRANCE: {
        if ("layout/activity_project_entrance_0".equals(tag)) {
          return new ActivityProjectEntranceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_project_entrance is invalid. Received: " + tag);
      }
      case  LAYOUT_WORKBENCHITEMBINDING: {
        if ("layout/workbench_item_binding_0".equals(tag)) {
          return new WorkbenchItemBindingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for workbench_item_binding is invalid. Received: " + tag);
      }
    }
    // This is reached only for an id outside 51 to 77. It mirrors the fall-through of the first
    // helper.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // layoutId is an R.layout resource id, which is not the same as the internal id. The lookup
    // table turns it into the dense 1..77 number that the helper switches use.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // SparseIntArray.get returns 0 for a key that was never put, so 0 means this module does not
    // own the layout. That is why the internal ids start at 1. A null return lets the caller try
    // the mappers listed in collectDependencies instead.
    if (internalId > 0) {
      // The tag is read only after the layout is known to belong to this module. A view from an
      // unknown layout is never asked for its tag.
      Object tag = view.getTag();
      // A view of a known layout must already carry its tag, because the helpers choose a binding
      // class by comparing that tag. A missing tag fails here with a fixed message that does not
      // name the layout.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // each helper method covers a block of 50 internal ids
      switch ((internalId - 1) / 50) {
        case 0: {
          return internalGetViewDataBinding0(component, view, internalId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, internalId, tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty or null array gives null before any lookup. Without this check, views[0] below
    // would throw.
    if(views == null || views.length == 0) {
      return null;
    }
    // This uses the same lookup as the single-view overload. A layout from another module gives 0
    // here and falls through to null without checking any tag.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(internalId > 0) {
      // Only the first view's tag is checked, and only when the layout belongs to this module. A
      // tag on any other element of the array is never examined.
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every call that does not throw ends here with null, whether the layout is known or not. None
    // of this module's layouts is handled through the multi-view overload.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag is rejected before the HashMap lookup and gives 0.
    if (tag == null) {
      return 0;
    }
    // A tag that is not in the table returns 0, the same value returned for a null tag. This lets
    // callers treat 0 as "no layout from this module".
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // An id outside 0 to 41 has no entry, and SparseArray.get then returns null. Callers get null
    // and not an exception.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // Each entry is a separate mapper instance. A library that adds binding layouts needs its
    // mapper listed here for those layouts to resolve.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.bingoogolapple.baseadapter.DataBinderMapperImpl());
    result.add(new cn.bingoogolapple.photopicker.DataBinderMapperImpl());
    result.add(new com.cylemex.android.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * This table maps a binding variable id back to its name. The ids run from 0 to 41 with no gaps,
   * and the names after "_all" are in alphabetical order. The capacity of 42 matches the number of
   * entries.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(42);

    static {
      // Id 0 is the "_all" entry, which is a name and not a real variable. The first variable name
      // starts at 1.
      sKeys.put(0, "_all");
      sKeys.put(1, "applySettingCommonListItem");
      sKeys.put(2, "assignmentListResp");
      sKeys.put(3, "balanceSummary");
      sKeys.put(4, "bankCard");
      sKeys.put(5, "cameraListBean");
      sKeys.put(6, "certificateListResp");
      sKeys.put(7, "company");
      sKeys.put(8, "companyName");
      sKeys.put(9, "data");
      sKeys.put(10, "education");
      sKeys.put(11, "identity");
      sKeys.put(12, "incomeSummary");
      sKeys.put(13, "inspectionInfo");
      sKeys.put(14, "invoiceSummary");
      sKeys.put(15, "item");
      sKeys.put(16, "labourAuthDetail");
      sKeys.put(17, "materialSummary");
      sKeys.put(18, "mineProjectInfo");
      sKeys.put(19, "model");
      sKeys.put(20, "paymentSummary");
      sKeys.put(21, "popWindowDataBean");
      sKeys.put(22, "popWindowFilterBean");
      sKeys.put(23, "present");
      sKeys.put(24, "presenter");
      sKeys.put(25, "project");
      sKeys.put(26, "projectItem");
      sKeys.put(27, "projectName");
      sKeys.put(28, "query");
      sKeys.put(29, "selectDefinitionBean");
      sKeys.put(30, "shareListBean");
      sKeys.put(31, "status");
      sKeys.put(32, "statusModel");
      sKeys.put(33, "supplierSummary");
      sKeys.put(34, "topInfo");
      sKeys.put(35, "uiHandler");
      sKeys.put(36, "userDetail");
      sKeys.put(37, "viewHolder");
      sKeys.put(38, "viewModel");
      sKeys.put(39, "watermarkItemBean");
      sKeys.put(40, "workFootprintInfo");
      sKeys.put(41, "workHours");
    }
  }

  /**
   * This table maps a root tag string back to its R.layout id. It is the inverse of the tag
   * strings that the helper methods compare against, so each string here must match the one in the
   * corresponding case exactly. The capacity of 77 matches the number of layouts.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(77);

    static {
      sKeys.put("layout/activity_apply_setting_list_0", com.cylemex.worker.R.layout.activity_apply_setting_list);
      sKeys.put("layout/activity_approval_create_0", com.cylemex.worker.R.layout.activity_approval_create);
      sKeys.put("layout/activity_assignment_list_0", com.cylemex.worker.R.layout.activity_assignment_list);
      sKeys.put("layout/activity_bank_card_list_0", com.cylemex.worker.R.layout.activity_bank_card_list);
      sKeys.put("layout/activity_bank_card_setting_0", com.cylemex.worker.R.layout.activity_bank_card_setting);
      sKeys.put("layout/activity_black_common_list_0", com.cylemex.worker.R.layout.activity_black_common_list);
      sKeys.put("layout/activity_camera_list_0", com.cylemex.worker.R.layout.activity_camera_list);
      sKeys.put("layout/activity_certificate_0", com.cylemex.worker.R.layout.activity_certificate);
      sKeys.put("layout/activity_certificate_list_0", com.cylemex.worker.R.layout.activity_certificate_list);
      sKeys.put("layout/activity_certificate_verify_0", com.cylemex.worker.R.layout.activity_certificate_verify);
      sKeys.put("layout/activity_data_center_0", com.cylemex.worker.R.layout.activity_data_center);
      sKeys.put("layout/activity_education_setting_0", com.cylemex.worker.R.layout.activity_education_setting);
      sKeys.put("layout/activity_history_project_0", com.cylemex.worker.R.layout.activity_history_project);
      sKeys.put("layout/activity_identity_list_0", com.cylemex.worker.R.layout.activity_identity_list);
      sKeys.put("layout/activity_inspection_0", com.cylemex.worker.R.layout.activity_inspection);
      sKeys.put("layout/activity_labour_auth_detail_0", com.cylemex.worker.R.layout.activity_labour_auth_detail);
      sKeys.put("layout/activity_mine_project_0", com.cylemex.worker.R.layout.activity_mine_project);
      sKeys.put("layout/activity_new_certificate_verify_0", com.cylemex.worker.R.layout.activity_new_certificate_verify);
      sKeys.put("layout/activity_password_first_setting_0", com.cylemex.worker.R.layout.activity_password_first_setting);
      sKeys.put("layout/activity_password_retrieve_0", com.cylemex.worker.R.layout.activity_password_retrieve);
      sKeys.put("layout/activity_password_setting_0", com.cylemex.worker.R.layout.activity_password_setting);
      sKeys.put("layout/activity_project_data_center_0", com.cylemex.worker.R.layout.activity_project_data_center);
      sKeys.put("layout/activity_register_0", com.cylemex.worker.R.layout.activity_register);
      sKeys.put("layout/activity_search_team_worker_work_hours_0", com.cylemex.worker.R.layout.activity_search_team_worker_work_hours);
      sKeys.put("layout/activity_set_introduction_0", com.cylemex.worker.R.layout.activity_set_introduction);
      sKeys.put("layout/activity_set_nickname_0", com.cylemex.worker.R.layout.activity_set_nickname);
      sKeys.put("layout/activity_share_list_0", com.cylemex.worker.R.layout.activity_share_list);
      sKeys.put("layout/activity_subentry_set_list_0", com.cylemex.worker.R.layout.activity_subentry_set_list);
      sKeys.put("layout/activity_user_detail_0", com.cylemex.worker.R.layout.activity_user_detail);
      sKeys.put("layout/activity_workbench_company_list_0", com.cylemex.worker.R.layout.activity_workbench_company_list);
      sKeys.put("layout/activity_workbench_project_list_0", com.cylemex.worker.R.layout.activity_workbench_project_list);
      sKeys.put("layout/activity_worker_info_0", com.cylemex.worker.R.layout.activity_worker_info);
      sKeys.put("layout/adapter_item_action_camera_popwindow_0", com.cylemex.worker.R.layout.adapter_item_action_camera_popwindow);
      sKeys.put("layout/adapter_item_apply_setting_common_content_0", com.cylemex.worker.R.layout.adapter_item_apply_setting_common_content);
      sKeys.put("layout/adapter_item_assignment_0", com.cylemex.worker.R.layout.adapter_item_assignment);
      sKeys.put("layout/adapter_item_camera_0", com.cylemex.worker.R.layout.adapter_item_camera);
      sKeys.put("layout/adapter_item_certificate_0", com.cylemex.worker.R.layout.adapter_item_certificate);
      sKeys.put("layout/adapter_item_filter_popwindow_0", com.cylemex.worker.R.layout.adapter_item_filter_popwindow);
      sKeys.put("layout/adapter_item_histroy_project_0", com.cylemex.worker.R.layout.adapter_item_histroy_project);
      sKeys.put("layout/adapter_item_mine_project_0", com.cylemex.worker.R.layout.adapter_item_mine_project);
      sKeys.put("layout/adapter_item_share_0", com.cylemex.worker.R.layout.adapter_item_share);
      sKeys.put("layout/adapter_item_worker_info_0", com.cylemex.worker.R.layout.adapter_item_worker_info);
      sKeys.put("layout/adapter_item_worker_storage_0", com.cylemex.worker.R.layout.adapter_item_worker_storage);
      sKeys.put("layout/custom_search_0", com.cylemex.worker.R.layout.custom_search);
      sKeys.put("layout/fragment_auto_code_login_0", com.cylemex.worker.R.layout.fragment_auto_code_login);
      sKeys.put("layout/fragment_data_center_0", com.cylemex.worker.R.layout.fragment_data_center);
      sKeys.put("layout/fragment_message_tab_0", com.cylemex.worker.R.layout.fragment_message_tab);
      sKeys.put("layout/fragment_password_login_0", com.cylemex.worker.R.layout.fragment_password_login);
      sKeys.put("layout/fragment_work_tab_0", com.cylemex.worker.R.layout.fragment_work_tab);
      sKeys.put("layout/header_company_data_center_0", com.cylemex.worker.R.layout.header_company_data_center);
      sKeys.put("layout/header_company_list_0", com.cylemex.worker.R.layout.header_company_list);
      sKeys.put("layout/header_company_tab_0", com.cylemex.worker.R.layout.header_company_tab);
      sKeys.put("layout/header_project_data_center_0", com.cylemex.worker.R.layout.header_project_data_center);
      sKeys.put("layout/header_supplier_rank_list_0", com.cylemex.worker.R.layout.header_supplier_rank_list);
      sKeys.put("layout/header_workbench_0", com.cylemex.worker.R.layout.header_workbench);
      sKeys.put("layout/item_attendance_team_0", com.cylemex.worker.R.layout.item_attendance_team);
      sKeys.put("layout/item_bank_card_list_0", com.cylemex.worker.R.layout.item_bank_card_list);
      sKeys.put("layout/item_company_project_list_0", com.cylemex.worker.R.layout.item_company_project_list);
      sKeys.put("layout/item_education_list_0", com.cylemex.worker.R.layout.item_education_list);
      sKeys.put("layout/item_identity_list_0", com.cylemex.worker.R.layout.item_identity_list);
      sKeys.put("layout/item_income_summary_0", com.cylemex.worker.R.layout.item_income_summary);
      sKeys.put("layout/item_invoice_summary_layout_0", com.cylemex.worker.R.layout.item_invoice_summary_layout);
      sKeys.put("layout/item_material_summary_0", com.cylemex.worker.R.layout.item_material_summary);
      sKeys.put("layout/item_new_company_list_0", com.cylemex.worker.R.layout.item_new_company_list);
      sKeys.put("layout/item_payment_summary_0", com.cylemex.worker.R.layout.item_payment_summary);
      sKeys.put("layout/item_pop_project_center_0", com.cylemex.worker.R.layout.item_pop_project_center);
      sKeys.put("layout/item_project_list_0", com.cylemex.worker.R.layout.item_project_list);
      sKeys.put("layout/item_project_material_summary_0", com.cylemex.worker.R.layout.item_project_material_summary);
      sKeys.put("layout/item_subentry_options_0", com.cylemex.worker.R.layout.item_subentry_options);
      sKeys.put("layout/item_supplier_rank_0", com.cylemex.worker.R.layout.item_supplier_rank);
      sKeys.put("layout/item_supplier_simple_summary_0", com.cylemex.worker.R.layout.item_supplier_simple_summary);
      sKeys.put("layout/item_supplier_summary_0", com.cylemex.worker.R.layout.item_supplier_summary);
      sKeys.put("layout/item_team_worker_work_hours_list_0", com.cylemex.worker.R.layout.item_team_worker_work_hours_list);
      sKeys.put("layout/item_watermark_0", com.cylemex.worker.R.layout.item_watermark);
      sKeys.put("layout/item_workbench_company_list_0", com.cylemex.worker.R.layout.item_workbench_company_list);
      sKeys.put("layout/item_workbench_project_list_0", com.cylemex.worker.R.layout.item_workbench_project_list);
      sKeys.put("layout/share_detail_layout_0", com.cylemex.worker.R.layout.share_detail_layout);
      sKeys.put("layout/activity_project_entrance_0", com.cylemex.worker.R.layout.activity_project_entrance);
      sKeys.put("layout/workbench_item_binding_0", com.cylemex.worker.R.layout.workbench_item_binding);
    }
  }
}
