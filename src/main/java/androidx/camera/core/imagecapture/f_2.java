/*
 * Packages a deferred result delivery as a Runnable; kind 0 hands an ImageProxy to a
 * ProcessingNode helper, and any other kind hands an ImageCaptureException to a TakePictureRequest
 * helper.
 */
package androidx.camera.core.imagecapture;

import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.ImageProxy;

public final class f_2 implements Runnable {
    // Selects which result handler run() invokes.
    public final int a;
    public final Object b;
    public final Object c;

    public f_2(int kind, Object target, Object argument) {
        this.a = kind;
        this.b = target;
        this.c = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.a) {
            case 0:
                ProcessingNode.d((ProcessingRequest) this.b, (ImageProxy) this.c);
                return;
            // Any nonzero kind arrives here, so the argument must then be an
            // ImageCaptureException.
            default:
                TakePictureRequest.a((TakePictureRequest) this.b, (ImageCaptureException) this.c);
                return;
        }
    }
}
