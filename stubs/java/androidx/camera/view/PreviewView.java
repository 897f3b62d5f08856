// Stand-in for CameraX's PreviewView (androidx.camera:camera-view, not served): a FrameLayout that shows the
// simulated camera's frame once a bound Preview asks its surface provider.
package androidx.camera.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import androidx.camera.core.Preview;

public class PreviewView extends FrameLayout {
    public PreviewView(Context context) {
        this(context, null);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Preview.SurfaceProvider getSurfaceProvider() {
        // Shows a single still frame as the background, while CameraX's PreviewView streams frames
        // to a SurfaceView or TextureView.
        return request -> post(() -> setBackground(new BitmapDrawable(getResources(), request.getFrame())));
    }
}
