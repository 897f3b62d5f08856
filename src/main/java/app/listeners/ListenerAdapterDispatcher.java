/*
 * Bundles one target object and a case number into a single adapter that answers ten callback
 * interfaces. Each interface method casts target to the type it expects and forwards to one call,
 * so a mismatch throws ClassCastException when that callback fires. Only onChildClick and
 * attachCompleter read kind, and because they share it, one case number picks a branch in both.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.LiveDataObservable;
import androidx.camera.extensions.ExtensionsManager;
import androidx.camera.video.internal.AudioSource;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;
import androidx.media3.common.FlagSet;
import androidx.media3.common.Player;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.offline.DownloadManager;
import androidx.media3.exoplayer.scheduler.RequirementsWatcher;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.extractor.text.CuesWithTiming;
import androidx.media3.extractor.text.SubtitleExtractor;
import androidx.room.rxjava3.RxRoom;

import com.quavibex.vadioutil.App;
import com.quavibex.vadioutil.R;
import com.quavibex.vadioutil.act.ReportAct;
import com.quavibex.vadioutil.act.Video2AudioAct;
import com.quavibex.vadioutil.act.VideoFullAct;
import com.quavibex.vadioutil.adp.ReportImageviewAdapter;
import com.quavibex.vadioutil.base.BaseActivity;
import com.quavibex.vadioutil.frm.LocalVideoListFM;
import com.chad.library.adapter.base.BaseQuickAdapter;

import constants.SourceConstants;
import database.DatabaseCallable;
import com.quavibex.vadioutil.db.LocalVideoItem;
import functions.RequestResultListener;
import listener.ListenerCallback;
import media.MediaSourceContext;
import media.MediaSourceFactory;

import java.util.Iterator;
import java.util.List;

import runtime.KotlinIntrinsics;

public final class ListenerAdapterDispatcher implements CallbackToFutureAdapter.Resolver, Interpolator, ListenerSet.IterationFinishedEvent, RequirementsWatcher.Listener, DefaultTrackSelector.TrackInfo.Factory, Consumer, RequestResultListener, ListenerCallback, ActivityResultCallback, MediaSourceFactory.MediaSourceFactoryListener {
    // Selects which target call a multi-case callback forwards to
    public final int kind;
    /**
     * Held as Object because each interface method needs a different type, for example a String
     * for getInterpolation and a DownloadManager for onRequirementsStateChanged.
     */
    public final Object target;

    @Override // androidx.constraintlayout.core.state.Interpolator
    public final float getInterpolation(float f) {
        // target is the String handed to Transition.f along with the input fraction.
        return Transition.f((String) this.target, f);
    }

    @Override // androidx.media3.common.util.ListenerSet.IterationFinishedEvent
    public final void invoke(Object obj, FlagSet flagSet) {
        // target must be a SimpleBasePlayer; the listener and the FlagSet from ListenerSet are
        // passed on unchanged.
        androidx.media3.common.SimpleBasePlayer.Y((androidx.media3.common.SimpleBasePlayer) this.target, (Player.Listener) obj, flagSet);
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object obj) {
        // Each CuesWithTiming received is passed, together with the SubtitleExtractor held in
        // target, to the static SubtitleExtractor.a.
        SubtitleExtractor.a((SubtitleExtractor) this.target, (CuesWithTiming) obj);
    }

    @Override // listener.ListenerCallback
    public final void onChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Only case 11 treats target as a ReportAct. Every other value, including the 0 to 4 used
        // by attachCompleter, treats it as a LocalVideoListFM.
        switch (this.kind) {
            case 11:
                ReportAct activity = (ReportAct) this.target;
                int noType = ReportAct.NO_TYPE;
                KotlinIntrinsics.checkNotNullParameter(activity, "this$0");
                KotlinIntrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
                // This call comes before the size check, so the check below sees the list as q
                // leaves it.
                activity.imageAdapter.q(i);
                // Re-append the "add" placeholder once an image is removed from a full list
                if (activity.imageAdapter.b.size() == 2) {
                    // The loop scans the whole list without stopping early, and one "add" entry
                    // anywhere is enough to skip re-adding.
                    boolean hasAddItem = false;
                    Iterator<String> it = activity.imageAdapter.b.iterator();
                    while (it.hasNext()) {
                        if (KotlinIntrinsics.areEqual((String) it.next(), "add")) {
                            hasAddItem = true;
                        }
                    }
                    if (!hasAddItem) {
                        ReportImageviewAdapter reportImageviewAdapter = activity.imageAdapter;
                        reportImageviewAdapter.b.add("add");
                        int size = reportImageviewAdapter.b.size();
                        // The notified position is the new size, plus one when k() is true. With
                        // two entries before the add, size is 3, so the position is 3, or 4 when
                        // k() is true.
                        reportImageviewAdapter.notifyItemInserted((reportImageviewAdapter.k() ? 1 : 0) + size);
                        if (reportImageviewAdapter.b.size() == 1) {
                            reportImageviewAdapter.notifyDataSetChanged();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                LocalVideoListFM fragment = (LocalVideoListFM) this.target;
                int noFlag = LocalVideoListFM.NO_FLAG;
                KotlinIntrinsics.checkNotNullParameter(fragment, "this$0");
                KotlinIntrinsics.checkNotNullParameter(view, "view");
                // The item is looked up before the view id is checked, so it is fetched even for
                // clicks on views this branch ignores.
                LocalVideoItem localVideoItem = (LocalVideoItem) fragment.adapter.getItem(i);
                int id = view.getId();
                if (id != R.id.ivPlayIcon) {
                    // Extraction needs a logged-in user. When App.isLogin is false, the click
                    // routes to login instead of opening Video2AudioAct.
                    if (id == R.id.tvExtWord) {
                        if (App.isLogin) {
                            // Passes the item's id under LIB_ITEM_ID, whereas the play path below
                            // passes its file path under VIDEO_PLAY_URL.
                            fragment.startActivity(new Intent(fragment.context, Video2AudioAct.class).putExtra("LIB_ITEM_ID", localVideoItem.getId()));
                            return;
                        } else {
                            App.Companion.getInstance().routeLogin();
                            return;
                        }
                    }
                    // A click on any view other than the play icon and tvExtWord does nothing.
                    return;
                }
                Intent intent = new Intent(fragment.context, (Class<?>) VideoFullAct.class);
                intent.putExtra("VIDEO_PLAY_URL", localVideoItem.getFilePath());
                fragment.startActivity(intent);
                return;
        }
    }

    @Override // media.MediaSourceFactory.MediaSourceFactoryListener
    public final MediaSourceFactory create(MediaSourceContext mediaSourceContext) {
        // Returns the wrapped factory itself, whatever context arrives; the context goes to
        // checkNotNullParameter and is not otherwise used.
        MediaSourceFactory mediaSourceFactory = (MediaSourceFactory) this.target;
        byte[] bytes = SourceConstants.DEFAULT_BYTES;
        KotlinIntrinsics.checkNotNullParameter(mediaSourceFactory, "$this_asFactory");
        KotlinIntrinsics.checkNotNullParameter(mediaSourceContext, "it");
        return mediaSourceFactory;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        BaseActivity activity = (BaseActivity) this.target;
        Intent intent = (Intent) obj;
        int noCode = BaseActivity.defaultPermissionType;
        KotlinIntrinsics.checkNotNullParameter(activity, "this$0");
        // Both codes start at -1, so a null intent or a missing REQUEST_CODE or RESULT_CODE extra
        // reaches handleActivityResult as -1. The intent itself is passed on even when it is null.
        int requestCode = -1;
        int resultCode;
        if (intent != null) {
            requestCode = intent.getIntExtra("REQUEST_CODE", -1);
            resultCode = intent.getIntExtra("RESULT_CODE", -1);
        } else {
            resultCode = -1;
        }
        activity.handleActivityResult(requestCode, resultCode, intent);
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // Cases 0 to 3 are explicit; any other value, 11 included, treats target as an
        // AudioSource.
        switch (this.kind) {
            case 0:
                // Each branch returns whatever the static call gives back, and
                // CallbackToFutureAdapter receives it unchanged.
                return Camera2CameraControl.h((Camera2CameraControl) this.target, completer);
            case 1:
                return DeferrableSurface.b((DeferrableSurface) this.target, completer);
            case 2:
                return LiveDataObservable.d((LiveDataObservable) this.target, completer);
            case 3:
                return ExtensionsManager.b((ExtensionsManager) this.target, completer);
            default:
                return AudioSource.e((AudioSource) this.target, completer);
        }
    }

    @Override // androidx.media3.exoplayer.trackselection.DefaultTrackSelector.TrackInfo.Factory
    public final List create(int i, TrackGroup trackGroup, int[] iArr) {
        // target must hold a DefaultTrackSelector.Parameters; the int, the track group and the int
        // array pass straight through.
        return androidx.media3.exoplayer.trackselection.DefaultTrackSelector.b((androidx.media3.exoplayer.trackselection.DefaultTrackSelector.Parameters) this.target, i, trackGroup, iArr);
    }

    @Override // androidx.media3.exoplayer.scheduler.RequirementsWatcher.Listener
    public final void onRequirementsStateChanged(RequirementsWatcher requirementsWatcher, int i) {
        // Forwards the watcher and its int state to DownloadManager.b, together with the manager
        // held in target.
        DownloadManager.b((DownloadManager) this.target, requirementsWatcher, i);
    }

    @Override // functions.RequestResultListener
    public final Object apply(Object obj) {
        // target must be a DatabaseCallable; the incoming value and the call's result pass through
        // unchanged.
        return RxRoom.b((DatabaseCallable) this.target, obj);
    }

    /**
     * Takes the target first and the case number second, unlike the int-first constructors of
     * AnalyticsEventInvoker and MediaCallbackRunnable.
     */
    public ListenerAdapterDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
