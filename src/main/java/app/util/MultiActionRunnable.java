/*
 * Runnable that carries three separate deferred actions behind one opcode. They are a
 * TrailingLoadStateAdapter call, a PermissionRationaleInterceptor tip and a pause check on a
 * live-wallpaper engine's media players. The three Object slots are cast differently for each
 * opcode, so their runtime types must match the chosen action, or run throws ClassCastException.
 */
package app.util;

import android.app.Activity;
import android.media.MediaPlayer;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter;
import com.dorlano.huantubiao.wallpaper.VideoLiveWallpaperService;

public final /* synthetic */ class MultiActionRunnable implements Runnable {
    public final /* synthetic */ int opcode;
    public final /* synthetic */ Object mode;
    public final /* synthetic */ Object param1;
    public final /* synthetic */ Object param2;

    public /* synthetic */ MultiActionRunnable(int opcode, Object mode, Object param1, Object param2) {
        this.opcode = opcode;
        this.mode = mode;
        this.param1 = param1;
        this.param2 = param2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Opcode 0 expects a LayoutManager, a TrailingLoadStateAdapter and a RecyclerView. Opcode
        // 1 expects the interceptor, an Activity and a ViewGroup. Any other value expects the
        // LiveEngine and two MediaPlayers.
        switch (this.opcode) {
            case 0:
                TrailingLoadStateAdapter.szZ0s1Bs((RecyclerView.LayoutManager) this.mode, (TrailingLoadStateAdapter) this.param1, (RecyclerView) this.param2);
                return;
            case 1:
                PermissionRationaleInterceptor.showTipFor((PermissionRationaleInterceptor) this.mode, (Activity) this.param1, (ViewGroup) this.param2);
                return;
            default:
                VideoLiveWallpaperService.LiveEngine.pauseIfHidden((VideoLiveWallpaperService.LiveEngine) this.mode, (MediaPlayer) this.param1, (MediaPlayer) this.param2);
                return;
        }
    }
}
