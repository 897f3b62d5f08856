/*
 * Chooses and builds the data binding object for each of this app's layouts, and answers the
 * lookups the androidx data binding runtime asks of a mapper. An R.layout id is first turned by
 * INTERNAL_LAYOUT_ID_LOOKUP into a dense local id from 1 to 62. That id drives the switch in
 * getDataBinder, where the root view's tag must equal the expected "layout/<name>_0" string before
 * the matching binding class is constructed. InnerLayoutIdLookup maps the same tag strings back to
 * R.layout ids for getLayoutId, and InnerBrLookup names binding variable ids for
 * convertBrIdToString. The tables are filled once in static initializers and read by the methods
 * here; collectDependencies adds one further mapper from the androidx base adapters library.
 */
package com.quavibex.vadioutil;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quavibex.vadioutil.databinding.ActAboutBindingImpl;
import com.quavibex.vadioutil.databinding.ActAudio2wordBindingImpl;
import com.quavibex.vadioutil.databinding.ActChooseVoiceBindingImpl;
import com.quavibex.vadioutil.databinding.ActCourseVideoBindingImpl;
import com.quavibex.vadioutil.databinding.ActDocResultBindingImpl;
import com.quavibex.vadioutil.databinding.ActEditVideoBindingImpl;
import com.quavibex.vadioutil.databinding.ActExtractWordBindingImpl;
import com.quavibex.vadioutil.databinding.ActHowGetUrlBindingImpl;
import com.quavibex.vadioutil.databinding.ActLocalVideoWhaterBindingImpl;
import com.quavibex.vadioutil.databinding.ActLogin2BindingImpl;
import com.quavibex.vadioutil.databinding.ActLoginBindBindingImpl;
import com.quavibex.vadioutil.databinding.ActLoginBindingImpl;
import com.quavibex.vadioutil.databinding.ActMainBindingImpl;
import com.quavibex.vadioutil.databinding.ActMd5ChangeBindingImpl;
import com.quavibex.vadioutil.databinding.ActMd5ChangeBouthBindingImpl;
import com.quavibex.vadioutil.databinding.ActMd5IntroBindingImpl;
import com.quavibex.vadioutil.databinding.ActMd5ResultBindingImpl;
import com.quavibex.vadioutil.databinding.ActMganWordBindingImpl;
import com.quavibex.vadioutil.databinding.ActMultiHcBindingImpl;
import com.quavibex.vadioutil.databinding.ActQcecGenBindingImpl;
import com.quavibex.vadioutil.databinding.ActReportBindingImpl;
import com.quavibex.vadioutil.databinding.ActRmMaskedVideoBindingImpl;
import com.quavibex.vadioutil.databinding.ActRmVideoTagBindingImpl;
import com.quavibex.vadioutil.databinding.ActRmVideoTagCtlBindingImpl;
import com.quavibex.vadioutil.databinding.ActRmWaterBindingImpl;
import com.quavibex.vadioutil.databinding.ActServiceBindingImpl;
import com.quavibex.vadioutil.databinding.ActSettingBindingImpl;
import com.quavibex.vadioutil.databinding.ActShuiyinCameraBindingImpl;
import com.quavibex.vadioutil.databinding.ActTestBindingImpl;
import com.quavibex.vadioutil.databinding.ActText2AudioBindingImpl;
import com.quavibex.vadioutil.databinding.ActV2tBouthBindingImpl;
import com.quavibex.vadioutil.databinding.ActViFileAllBindingImpl;
import com.quavibex.vadioutil.databinding.ActVideo2audioBindingImpl;
import com.quavibex.vadioutil.databinding.ActVideoFullBindingImpl;
import com.quavibex.vadioutil.databinding.ActVipBindingImpl;
import com.quavibex.vadioutil.databinding.ActWebUrlBindingImpl;
import com.quavibex.vadioutil.databinding.ActWenanBindingImpl;
import com.quavibex.vadioutil.databinding.ActWordExtractBindingImpl;
import com.quavibex.vadioutil.databinding.ActWordExtractResultBindingImpl;
import com.quavibex.vadioutil.databinding.ActivityBaseBindingImpl;
import com.quavibex.vadioutil.databinding.ActivitySplashBindingImpl;
import com.quavibex.vadioutil.databinding.DialogText2audioBindingImpl;
import com.quavibex.vadioutil.databinding.EffectInfoActBindingImpl;
import com.quavibex.vadioutil.databinding.FmChangeMd5OfUrlBindingImpl;
import com.quavibex.vadioutil.databinding.FmDspUrlWordExtract2BindingImpl;
import com.quavibex.vadioutil.databinding.FmDspUrlWordExtractBindingImpl;
import com.quavibex.vadioutil.databinding.FmLocalRmVideoTagBindingImpl;
import com.quavibex.vadioutil.databinding.FmLocalVideoMd5ChangeBindingImpl;
import com.quavibex.vadioutil.databinding.FmLocalVideoWordExtractBindingImpl;
import com.quavibex.vadioutil.databinding.FmMingWordTextBindingImpl;
import com.quavibex.vadioutil.databinding.FmMingWordUrlBindingImpl;
import com.quavibex.vadioutil.databinding.FmMingWordVideoBindingImpl;
import com.quavibex.vadioutil.databinding.FmVideoListBindingImpl;
import com.quavibex.vadioutil.databinding.FragmentBaseBindingImpl;
import com.quavibex.vadioutil.databinding.FragmentCourseBindingImpl;
import com.quavibex.vadioutil.databinding.FragmentHomeBindingImpl;
import com.quavibex.vadioutil.databinding.FragmentMyBindingImpl;
import com.quavibex.vadioutil.databinding.FragmentRvBindingImpl;
import com.quavibex.vadioutil.databinding.FragmentVipBindingImpl;
import com.quavibex.vadioutil.databinding.HeaderOfMyBindingImpl;
import com.quavibex.vadioutil.databinding.HeaderRmVideoTagBindingImpl;
import com.quavibex.vadioutil.databinding.ItemTx2auFunBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every query is answered from static tables and no instance fields exist, so any number of
 * instances of this mapper give identical answers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 62 with no gaps and 0 is never used: SparseIntArray.get returns 0 for
   * a key it lacks, and getDataBinder reads a 0 as "this layout is not handled here".
   */
  private static final int LAYOUT_ACTABOUT = 1;

  private static final int LAYOUT_ACTAUDIO2WORD = 2;

  private static final int LAYOUT_ACTCHOOSEVOICE = 3;

  private static final int LAYOUT_ACTCOURSEVIDEO = 4;

  private static final int LAYOUT_ACTDOCRESULT = 5;

  private static final int LAYOUT_ACTEDITVIDEO = 6;

  private static final int LAYOUT_ACTEXTRACTWORD = 7;

  private static final int LAYOUT_ACTHOWGETURL = 8;

  private static final int LAYOUT_ACTLOCALVIDEOWHATER = 9;

  /**
   * The local ids follow the sorted order of the layout file names, which is why act_login comes
   * before act_login2.
   */
  private static final int LAYOUT_ACTLOGIN = 10;

  /**
   * act_login2 gets 11 and act_login_bind gets 12 because the character '2' sorts before '_' in
   * the names.
   */
  private static final int LAYOUT_ACTLOGIN2 = 11;

  private static final int LAYOUT_ACTLOGINBIND = 12;

  private static final int LAYOUT_ACTMAIN = 13;

  private static final int LAYOUT_ACTMD5CHANGE = 14;

  private static final int LAYOUT_ACTMD5CHANGEBOUTH = 15;

  private static final int LAYOUT_ACTMD5INTRO = 16;

  private static final int LAYOUT_ACTMD5RESULT = 17;

  private static final int LAYOUT_ACTMGANWORD = 18;

  private static final int LAYOUT_ACTMULTIHC = 19;

  private static final int LAYOUT_ACTQCECGEN = 20;

  private static final int LAYOUT_ACTREPORT = 21;

  private static final int LAYOUT_ACTRMMASKEDVIDEO = 22;

  private static final int LAYOUT_ACTRMVIDEOTAG = 23;

  private static final int LAYOUT_ACTRMVIDEOTAGCTL = 24;

  private static final int LAYOUT_ACTRMWATER = 25;

  private static final int LAYOUT_ACTSERVICE = 26;

  private static final int LAYOUT_ACTSETTING = 27;

  private static final int LAYOUT_ACTSHUIYINCAMERA = 28;

  private static final int LAYOUT_ACTTEST = 29;

  private static final int LAYOUT_ACTTEXT2AUDIO = 30;

  private static final int LAYOUT_ACTV2TBOUTH = 31;

  private static final int LAYOUT_ACTVIFILEALL = 32;

  private static final int LAYOUT_ACTVIDEO2AUDIO = 33;

  private static final int LAYOUT_ACTVIDEOFULL = 34;

  private static final int LAYOUT_ACTVIP = 35;

  private static final int LAYOUT_ACTWEBURL = 36;

  private static final int LAYOUT_ACTWENAN = 37;

  private static final int LAYOUT_ACTWORDEXTRACT = 38;

  private static final int LAYOUT_ACTWORDEXTRACTRESULT = 39;

  /**
   * activity_base follows every act_ name because '_' sorts before 'i', so 40 comes right after
   * act_word_extract_result at 39.
   */
  private static final int LAYOUT_ACTIVITYBASE = 40;

  private static final int LAYOUT_ACTIVITYSPLASH = 41;

  private static final int LAYOUT_DIALOGTEXT2AUDIO = 42;

  private static final int LAYOUT_EFFECTINFOACT = 43;

  private static final int LAYOUT_FMCHANGEMD5OFURL = 44;

  private static final int LAYOUT_FMDSPURLWORDEXTRACT = 45;

  private static final int LAYOUT_FMDSPURLWORDEXTRACT2 = 46;

  private static final int LAYOUT_FMLOCALRMVIDEOTAG = 47;

  private static final int LAYOUT_FMLOCALVIDEOMD5CHANGE = 48;

  private static final int LAYOUT_FMLOCALVIDEOWORDEXTRACT = 49;

  private static final int LAYOUT_FMMINGWORDTEXT = 50;

  private static final int LAYOUT_FMMINGWORDURL = 51;

  private static final int LAYOUT_FMMINGWORDVIDEO = 52;

  private static final int LAYOUT_FMVIDEOLIST = 53;

  /**
   * From 54 the ids switch to the fragment_ layouts, then header_ at 60 and 61, again in name
   * order.
   */
  private static final int LAYOUT_FRAGMENTBASE = 54;

  private static final int LAYOUT_FRAGMENTCOURSE = 55;

  private static final int LAYOUT_FRAGMENTHOME = 56;

  private static final int LAYOUT_FRAGMENTMY = 57;

  private static final int LAYOUT_FRAGMENTRV = 58;

  private static final int LAYOUT_FRAGMENTVIP = 59;

  private static final int LAYOUT_HEADEROFMY = 60;

  private static final int LAYOUT_HEADERRMVIDEOTAG = 61;

  /**
   * 62 is the highest local id and equals both the initial capacity of INTERNAL_LAYOUT_ID_LOOKUP
   * and the number of switch cases in getDataBinder. A new layout therefore needs four matching
   * edits: a constant here, a put in the static block, a case, and a tag entry in
   * InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ITEMTX2AUFUN = 62;

  // Maps R.layout ids to the local ids used in getDataBinder.
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(62);

  static {
    // Each of the 62 R.layout ids is put exactly once, and Android resource ids are distinct, so
    // no put overwrites another. SparseIntArray keeps its keys sorted and finds them by binary
    // search, so the order of these puts has no effect on lookups.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_about, LAYOUT_ACTABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_audio2word, LAYOUT_ACTAUDIO2WORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_choose_voice, LAYOUT_ACTCHOOSEVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_course_video, LAYOUT_ACTCOURSEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_doc_result, LAYOUT_ACTDOCRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_edit_video, LAYOUT_ACTEDITVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_extract_word, LAYOUT_ACTEXTRACTWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_how_get_url, LAYOUT_ACTHOWGETURL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_local_video_whater, LAYOUT_ACTLOCALVIDEOWHATER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_login, LAYOUT_ACTLOGIN);
    // The act_login2 entry is separate from act_login; each layout file has its own resource id,
    // so the two never share a local id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_login2, LAYOUT_ACTLOGIN2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_login_bind, LAYOUT_ACTLOGINBIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_main, LAYOUT_ACTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_md5_change, LAYOUT_ACTMD5CHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_md5_change_bouth, LAYOUT_ACTMD5CHANGEBOUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_md5_intro, LAYOUT_ACTMD5INTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_md5_result, LAYOUT_ACTMD5RESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_mgan_word, LAYOUT_ACTMGANWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_multi_hc, LAYOUT_ACTMULTIHC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_qcec_gen, LAYOUT_ACTQCECGEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_report, LAYOUT_ACTREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_rm_masked_video, LAYOUT_ACTRMMASKEDVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_rm_video_tag, LAYOUT_ACTRMVIDEOTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_rm_video_tag_ctl, LAYOUT_ACTRMVIDEOTAGCTL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_rm_water, LAYOUT_ACTRMWATER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_service, LAYOUT_ACTSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_setting, LAYOUT_ACTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_shuiyin_camera, LAYOUT_ACTSHUIYINCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_test, LAYOUT_ACTTEST);
    // The layout file is act_text_2_audio, with an underscore before the 2, while the constant and
    // the binding class drop the underscores; only the resource name has to match R.layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_text_2_audio, LAYOUT_ACTTEXT2AUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_v2t_bouth, LAYOUT_ACTV2TBOUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_vi_file_all, LAYOUT_ACTVIFILEALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_video2audio, LAYOUT_ACTVIDEO2AUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_video_full, LAYOUT_ACTVIDEOFULL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_vip, LAYOUT_ACTVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_web_url, LAYOUT_ACTWEBURL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_wenan, LAYOUT_ACTWENAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_word_extract, LAYOUT_ACTWORDEXTRACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_word_extract_result, LAYOUT_ACTWORDEXTRACTRESULT);
    // Entries from here on leave the act_ prefix; the table makes no distinction between
    // activities, dialogs, fragments, headers or items.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_base, LAYOUT_ACTIVITYBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_text2audio, LAYOUT_DIALOGTEXT2AUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.effect_info_act, LAYOUT_EFFECTINFOACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fm_change_md5_of_url, LAYOUT_FMCHANGEMD5OFURL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fm_dsp_url_word_extract, LAYOUT_FMDSPURLWORDEXTRACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fm_dsp_url_word_extract2, LAYOUT_FMDSPURLWORDEXTRACT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fm_local_rm_video_tag, LAYOUT_FMLOCALRMVIDEOTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fm_local_video_md5_change, LAYOUT_FMLOCALVIDEOMD5CHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fm_local_video_word_extract, LAYOUT_FMLOCALVIDEOWORDEXTRACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fm_ming_word_text, LAYOUT_FMMINGWORDTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fm_ming_word_url, LAYOUT_FMMINGWORDURL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fm_ming_word_video, LAYOUT_FMMINGWORDVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fm_video_list, LAYOUT_FMVIDEOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_base, LAYOUT_FRAGMENTBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_course, LAYOUT_FRAGMENTCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my, LAYOUT_FRAGMENTMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rv, LAYOUT_FRAGMENTRV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vip, LAYOUT_FRAGMENTVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_of_my, LAYOUT_HEADEROFMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_rm_video_tag, LAYOUT_HEADERRMVIDEOTAG);
    // The last put leaves the array holding 62 entries, matching the capacity passed to its
    // constructor, so it is not grown while filling.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tx2au_fun, LAYOUT_ITEMTX2AUFUN);
  }

  /**
   * Builds the binding for a single inflated root view. For example, layoutId = R.layout.act_main
   * yields local id 13 from the lookup; the view's tag must then be exactly "layout/act_main_0",
   * and the method returns new ActMainBindingImpl(view, component). An unknown layoutId returns
   * null without touching the view, while a known layoutId with a missing or wrong tag throws
   * instead of returning null.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layoutId absent from the table gives 0 from SparseIntArray.get, which is why 0 is reserved
    // and the test below is "> 0".
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be handled here, so a foreign layout
      // never needs a tag. A null view would fail at this getTag call with a NullPointerException.
      final Object tag = view.getTag();
      // A handled layout whose root carries no tag is treated as an error with a RuntimeException,
      // not as "no binding", so the caller is not handed a null for a layout this mapper owns.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There is one case for each of the 62 local ids, and every case either returns a binding or
      // throws. Control therefore leaves the switch only by those two routes, and reaches the
      // final return only when the lookup gave 0.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTABOUT: {
          // The literal is the receiver of equals, so a tag of any type is compared without a
          // cast; a non-String tag such as an Integer is never equal and falls through to the
          // exception below.
          if("layout/act_about_0".equals(tag)) {
            return new ActAboutBindingImpl(view, component);
          }
          // The message concatenates the received tag through its toString, so a tag like
          // "layout/act_about_1" appears verbatim in the exception.
          throw new IllegalArgumentException("The tag for act_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTAUDIO2WORD: {
          if("layout/act_audio2word_0".equals(tag)) {
            return new ActAudio2wordBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for act_audio2word is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTCHOOSEVOICE: {
          if("layout/act_choose_voice_0".equals(tag)) {
            return new ActChooseVoiceBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for act_choose_voice is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTCOURSEVIDEO: {
          if("layout/act_course_video_0".equals(tag)) {
            return new ActCourseVideoBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for act_course_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTDOCRESULT: {
          if("layout/act_doc_result_0".equals(tag)) {
            return new ActDocResultBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for act_doc_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTEDITVIDEO: {
          if("layout/act_edit_video_0".equals(tag)) {
            return new ActEditVideoBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for act_edit_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTEXTRACTWORD: {
          if("layout/act_extract_word_0".equals(tag)) {
            return new ActExtractWordBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for act_extract_word is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTHOWGETURL: {
          if("layout/act_how_get_url_0".equals(tag)) {
            return new ActHowGetUrlBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for act_how_get_url is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTLOCALVIDEOWHATER: {
          if("layout/act_local_video_whater_0".equals(tag)) {
            return new ActLocalVideoWhaterBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for act_local_video_whater is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTLOGIN: {
          // Only "layout/act_login_0" is accepted here; a view tagged "layout/act_login2_0" under
          // this layoutId is rejected, because each case checks one exact string.
          if("layout/act_login_0".equals(tag)) {
            return new ActLoginBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for act_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTLOGIN2: {
          // The tag string compared here is spelled with the same layout name as the put for
          // R.layout.act_login2, which keeps this case and the lookup table in step.
          if("layout/act_login2_0".equals(tag)) {
            return new ActLogin2BindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for act_login2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTLOGINBIND: {
          if("layout/act_login_bind_0".equals(tag)) {
            return new ActLoginBindBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for act_login_bind is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTMAIN: {
          if("layout/act_main_0".equals(tag)) {
            return new ActMainBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for act_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTMD5CHANGE: {
          if("layout/act_md5_change_0".equals(tag)) {
            return new ActMd5ChangeBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for act_md5_change is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTMD5CHANGEBOUTH: {
          if("layout/act_md5_change_bouth_0".equals(tag)) {
            return new ActMd5ChangeBouthBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for act_md5_change_bouth is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTMD5INTRO: {
          if("layout/act_md5_intro_0".equals(tag)) {
            return new ActMd5IntroBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for act_md5_intro is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTMD5RESULT: {
          if("layout/act_md5_result_0".equals(tag)) {
            return new ActMd5ResultBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for act_md5_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTMGANWORD: {
          if("layout/act_mgan_word_0".equals(tag)) {
            return new ActMganWordBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for act_mgan_word is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTMULTIHC: {
          if("layout/act_multi_hc_0".equals(tag)) {
            return new ActMultiHcBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for act_multi_hc is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTQCECGEN: {
          if("layout/act_qcec_gen_0".equals(tag)) {
            return new ActQcecGenBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for act_qcec_gen is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTREPORT: {
          if("layout/act_report_0".equals(tag)) {
            return new ActReportBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for act_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTRMMASKEDVIDEO: {
          if("layout/act_rm_masked_video_0".equals(tag)) {
            return new ActRmMaskedVideoBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for act_rm_masked_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTRMVIDEOTAG: {
          if("layout/act_rm_video_tag_0".equals(tag)) {
            return new ActRmVideoTagBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for act_rm_video_tag is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTRMVIDEOTAGCTL: {
          if("layout/act_rm_video_tag_ctl_0".equals(tag)) {
            return new ActRmVideoTagCtlBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for act_rm_video_tag_ctl is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTRMWATER: {
          if("layout/act_rm_water_0".equals(tag)) {
            return new ActRmWaterBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for act_rm_water is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTSERVICE: {
          if("layout/act_service_0".equals(tag)) {
            return new ActServiceBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for act_service is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTSETTING: {
          if("layout/act_setting_0".equals(tag)) {
            return new ActSettingBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for act_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTSHUIYINCAMERA: {
          if("layout/act_shuiyin_camera_0".equals(tag)) {
            return new ActShuiyinCameraBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for act_shuiyin_camera is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTTEST: {
          if("layout/act_test_0".equals(tag)) {
            return new ActTestBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for act_test is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTTEXT2AUDIO: {
          // The expected tag follows the layout file name, act_text_2_audio, not the
          // ActText2AudioBindingImpl class name.
          if("layout/act_text_2_audio_0".equals(tag)) {
            return new ActText2AudioBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for act_text_2_audio is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTV2TBOUTH: {
          if("layout/act_v2t_bouth_0".equals(tag)) {
            return new ActV2tBouthBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for act_v2t_bouth is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTVIFILEALL: {
          if("layout/act_vi_file_all_0".equals(tag)) {
            return new ActViFileAllBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for act_vi_file_all is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTVIDEO2AUDIO: {
          if("layout/act_video2audio_0".equals(tag)) {
            return new ActVideo2audioBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for act_video2audio is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTVIDEOFULL: {
          if("layout/act_video_full_0".equals(tag)) {
            return new ActVideoFullBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for act_video_full is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTVIP: {
          if("layout/act_vip_0".equals(tag)) {
            return new ActVipBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for act_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTWEBURL: {
          if("layout/act_web_url_0".equals(tag)) {
            return new ActWebUrlBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for act_web_url is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTWENAN: {
          if("layout/act_wenan_0".equals(tag)) {
            return new ActWenanBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for act_wenan is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTWORDEXTRACT: {
          if("layout/act_word_extract_0".equals(tag)) {
            return new ActWordExtractBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for act_word_extract is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTWORDEXTRACTRESULT: {
          if("layout/act_word_extract_result_0".equals(tag)) {
            return new ActWordExtractResultBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for act_word_extract_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBASE: {
          // The layouts without the act_ prefix follow the same rule: exact tag match, then
          // construction with the view first and the component second.
          if("layout/activity_base_0".equals(tag)) {
            return new ActivityBaseBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_base is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTEXT2AUDIO: {
          if("layout/dialog_text2audio_0".equals(tag)) {
            return new DialogText2audioBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_text2audio is invalid. Received: " + tag);
        }
        case  LAYOUT_EFFECTINFOACT: {
          if("layout/effect_info_act_0".equals(tag)) {
            return new EffectInfoActBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for effect_info_act is invalid. Received: " + tag);
        }
        case  LAYOUT_FMCHANGEMD5OFURL: {
          if("layout/fm_change_md5_of_url_0".equals(tag)) {
            return new FmChangeMd5OfUrlBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fm_change_md5_of_url is invalid. Received: " + tag);
        }
        case  LAYOUT_FMDSPURLWORDEXTRACT: {
          if("layout/fm_dsp_url_word_extract_0".equals(tag)) {
            return new FmDspUrlWordExtractBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fm_dsp_url_word_extract is invalid. Received: " + tag);
        }
        case  LAYOUT_FMDSPURLWORDEXTRACT2: {
          if("layout/fm_dsp_url_word_extract2_0".equals(tag)) {
            return new FmDspUrlWordExtract2BindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fm_dsp_url_word_extract2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FMLOCALRMVIDEOTAG: {
          if("layout/fm_local_rm_video_tag_0".equals(tag)) {
            return new FmLocalRmVideoTagBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fm_local_rm_video_tag is invalid. Received: " + tag);
        }
        case  LAYOUT_FMLOCALVIDEOMD5CHANGE: {
          if("layout/fm_local_video_md5_change_0".equals(tag)) {
            return new FmLocalVideoMd5ChangeBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fm_local_video_md5_change is invalid. Received: " + tag);
        }
        case  LAYOUT_FMLOCALVIDEOWORDEXTRACT: {
          if("layout/fm_local_video_word_extract_0".equals(tag)) {
            return new FmLocalVideoWordExtractBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fm_local_video_word_extract is invalid. Received: " + tag);
        }
        case  LAYOUT_FMMINGWORDTEXT: {
          if("layout/fm_ming_word_text_0".equals(tag)) {
            return new FmMingWordTextBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fm_ming_word_text is invalid. Received: " + tag);
        }
        case  LAYOUT_FMMINGWORDURL: {
          if("layout/fm_ming_word_url_0".equals(tag)) {
            return new FmMingWordUrlBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fm_ming_word_url is invalid. Received: " + tag);
        }
        case  LAYOUT_FMMINGWORDVIDEO: {
          if("layout/fm_ming_word_video_0".equals(tag)) {
            return new FmMingWordVideoBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fm_ming_word_video is invalid. Received: " + tag);
        }
        case  LAYOUT_FMVIDEOLIST: {
          if("layout/fm_video_list_0".equals(tag)) {
            return new FmVideoListBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fm_video_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBASE: {
          // The component argument is passed through unchanged, so whatever DataBindingComponent
          // the caller supplied, including null, reaches the binding constructor.
          if("layout/fragment_base_0".equals(tag)) {
            return new FragmentBaseBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_base is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOURSE: {
          if("layout/fragment_course_0".equals(tag)) {
            return new FragmentCourseBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_course is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMY: {
          if("layout/fragment_my_0".equals(tag)) {
            return new FragmentMyBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_my is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRV: {
          if("layout/fragment_rv_0".equals(tag)) {
            return new FragmentRvBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_rv is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIP: {
          if("layout/fragment_vip_0".equals(tag)) {
            return new FragmentVipBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADEROFMY: {
          if("layout/header_of_my_0".equals(tag)) {
            return new HeaderOfMyBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for header_of_my is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADERRMVIDEOTAG: {
          if("layout/header_rm_video_tag_0".equals(tag)) {
            return new HeaderRmVideoTagBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for header_rm_video_tag is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTX2AUFUN: {
          // Last case, local id 62; every case up to here follows the same check-then-construct
          // shape, so the binding class is chosen by the layout id and only confirmed by the tag.
          if("layout/item_tx2au_fun_0".equals(tag)) {
            return new ItemTx2auFunBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_tx2au_fun is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for a layoutId the lookup does not hold, which signals to the caller that this
    // mapper has no binding for it.
    return null;
  }

  /**
   * Handles the case where a layout is inflated into several root views. Null or empty input
   * returns null. For a handled layout, the first view must carry a tag or a RuntimeException is
   * thrown. After that check the method returns null for every layout, so no binding is built from
   * an array of views by this mapper.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This guard runs before views[0] is read, so an empty array cannot cause an index error
    // below.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view method: 0 means the layout is not handled here, and then no
    // tag is read at all.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the other views in the array are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached for every input that did not throw, whether the layout is known or not.
    return null;
  }

  /**
   * Reverse lookup from a root view tag to its R.layout id. For example, "layout/act_vip_0" gives
   * R.layout.act_vip, while "layout/act_vip_1", an unrelated string, or null all give 0. The 0
   * follows the same "not handled here" convention as the local id table.
   */
  @Override
  public final int getLayoutId(String tag) {
    // A null tag gives 0 directly, without consulting the map.
    if (tag == null) {
      return 0;
    }
    // The keys are the exact tag strings that getDataBinder compares against, so a tag accepted
    // there resolves here to the layout id that leads back to the same case.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only when it is non-null, so a missing key becomes 0 rather than a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Converts a binding variable id to its name using InnerBrLookup: 0 gives "_all", 1 gives "vm",
   * and any other id gives null, because SparseArray.get returns null for a key it lacks.
   */
  @Override
  public final String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    // The result is returned as is, null included; callers must accept a null name for ids outside
    // 0 and 1.
    return tmpVal;
  }

  /**
   * Lists other mappers that the caller should also consult. Here that is exactly one, the base
   * adapters mapper from the androidx data binding library. A new list and a new mapper instance
   * are created on every call, so callers may keep or alter the returned list without affecting
   * later calls.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single element added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name keeps this library class apart from this class, which has the same
    // simple name DataBinderMapperImpl.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id-to-name table for binding variables. As a static nested class, its table is
   * initialized when the class is first used, for example by convertBrIdToString, and not when the
   * outer class loads.
   */
  public static final class InnerBrLookup {
    /**
     * The capacity of 2 matches the two entries put below; more entries would still fit, since
     * SparseArray grows as needed.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Id 0 is mapped to the name "_all".
      sKeys.put(0, "_all");
      // Id 1 is the only other variable id known to this mapper; convertBrIdToString returns null
      // for anything else.
      sKeys.put(1, "vm");
    }
  }

  /**
   * Holds the tag-to-layout table used only by getLayoutId. Being a nested class, its 62 string
   * keys are built the first time getLayoutId runs, not when getDataBinder is first called.
   */
  public static final class InnerLayoutIdLookup {
    /**
     * 62 is an initial capacity hint equal to the entry count; it does not cap the map, and with
     * HashMap's default load factor of 0.75 the map may grow once while being filled.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(62);

    static {
      // Each key is "layout/" plus the layout file name plus "_0", the same form that
      // getDataBinder requires as the root view's tag. A key here that differs from the string in
      // the matching switch case would let getLayoutId return an id whose case then rejects that
      // very tag.
      sKeys.put("layout/act_about_0", R.layout.act_about);
      sKeys.put("layout/act_audio2word_0", R.layout.act_audio2word);
      sKeys.put("layout/act_choose_voice_0", R.layout.act_choose_voice);
      sKeys.put("layout/act_course_video_0", R.layout.act_course_video);
      sKeys.put("layout/act_doc_result_0", R.layout.act_doc_result);
      sKeys.put("layout/act_edit_video_0", R.layout.act_edit_video);
      sKeys.put("layout/act_extract_word_0", R.layout.act_extract_word);
      sKeys.put("layout/act_how_get_url_0", R.layout.act_how_get_url);
      sKeys.put("layout/act_local_video_whater_0", R.layout.act_local_video_whater);
      sKeys.put("layout/act_login_0", R.layout.act_login);
      // As in the switch, act_login2 has its own key and id, separate from "layout/act_login_0"
      // above.
      sKeys.put("layout/act_login2_0", R.layout.act_login2);
      sKeys.put("layout/act_login_bind_0", R.layout.act_login_bind);
      sKeys.put("layout/act_main_0", R.layout.act_main);
      sKeys.put("layout/act_md5_change_0", R.layout.act_md5_change);
      sKeys.put("layout/act_md5_change_bouth_0", R.layout.act_md5_change_bouth);
      sKeys.put("layout/act_md5_intro_0", R.layout.act_md5_intro);
      sKeys.put("layout/act_md5_result_0", R.layout.act_md5_result);
      sKeys.put("layout/act_mgan_word_0", R.layout.act_mgan_word);
      sKeys.put("layout/act_multi_hc_0", R.layout.act_multi_hc);
      sKeys.put("layout/act_qcec_gen_0", R.layout.act_qcec_gen);
      sKeys.put("layout/act_report_0", R.layout.act_report);
      sKeys.put("layout/act_rm_masked_video_0", R.layout.act_rm_masked_video);
      sKeys.put("layout/act_rm_video_tag_0", R.layout.act_rm_video_tag);
      sKeys.put("layout/act_rm_video_tag_ctl_0", R.layout.act_rm_video_tag_ctl);
      sKeys.put("layout/act_rm_water_0", R.layout.act_rm_water);
      sKeys.put("layout/act_service_0", R.layout.act_service);
      sKeys.put("layout/act_setting_0", R.layout.act_setting);
      sKeys.put("layout/act_shuiyin_camera_0", R.layout.act_shuiyin_camera);
      sKeys.put("layout/act_test_0", R.layout.act_test);
      // The key keeps the underscores of the file name act_text_2_audio, exactly as the matching
      // case in getDataBinder expects.
      sKeys.put("layout/act_text_2_audio_0", R.layout.act_text_2_audio);
      sKeys.put("layout/act_v2t_bouth_0", R.layout.act_v2t_bouth);
      sKeys.put("layout/act_vi_file_all_0", R.layout.act_vi_file_all);
      sKeys.put("layout/act_video2audio_0", R.layout.act_video2audio);
      sKeys.put("layout/act_video_full_0", R.layout.act_video_full);
      sKeys.put("layout/act_vip_0", R.layout.act_vip);
      sKeys.put("layout/act_web_url_0", R.layout.act_web_url);
      sKeys.put("layout/act_wenan_0", R.layout.act_wenan);
      sKeys.put("layout/act_word_extract_0", R.layout.act_word_extract);
      sKeys.put("layout/act_word_extract_result_0", R.layout.act_word_extract_result);
      sKeys.put("layout/activity_base_0", R.layout.activity_base);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/dialog_text2audio_0", R.layout.dialog_text2audio);
      sKeys.put("layout/effect_info_act_0", R.layout.effect_info_act);
      sKeys.put("layout/fm_change_md5_of_url_0", R.layout.fm_change_md5_of_url);
      sKeys.put("layout/fm_dsp_url_word_extract_0", R.layout.fm_dsp_url_word_extract);
      sKeys.put("layout/fm_dsp_url_word_extract2_0", R.layout.fm_dsp_url_word_extract2);
      sKeys.put("layout/fm_local_rm_video_tag_0", R.layout.fm_local_rm_video_tag);
      sKeys.put("layout/fm_local_video_md5_change_0", R.layout.fm_local_video_md5_change);
      sKeys.put("layout/fm_local_video_word_extract_0", R.layout.fm_local_video_word_extract);
      sKeys.put("layout/fm_ming_word_text_0", R.layout.fm_ming_word_text);
      sKeys.put("layout/fm_ming_word_url_0", R.layout.fm_ming_word_url);
      sKeys.put("layout/fm_ming_word_video_0", R.layout.fm_ming_word_video);
      sKeys.put("layout/fm_video_list_0", R.layout.fm_video_list);
      sKeys.put("layout/fragment_base_0", R.layout.fragment_base);
      sKeys.put("layout/fragment_course_0", R.layout.fragment_course);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_my_0", R.layout.fragment_my);
      sKeys.put("layout/fragment_rv_0", R.layout.fragment_rv);
      sKeys.put("layout/fragment_vip_0", R.layout.fragment_vip);
      sKeys.put("layout/header_of_my_0", R.layout.header_of_my);
      sKeys.put("layout/header_rm_video_tag_0", R.layout.header_rm_video_tag);
      // The last of the 62 keys, one for each layout in INTERNAL_LAYOUT_ID_LOOKUP; the two tables
      // cover the same layouts, one keyed by resource id and one by tag string.
      sKeys.put("layout/item_tx2au_fun_0", R.layout.item_tx2au_fun);
    }
  }
}
