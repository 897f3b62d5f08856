/*
 * Packages a deferred call as a Runnable: the kind fixed at construction picks one of three static
 * callbacks, and run() passes it the stored target and argument after casting them to that
 * callback's types.
 */
package androidx.camera.core.imagecapture;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.ImageProxy;

public final class d implements Runnable {
    // Selects which callback run() invokes.
    public final int a;
    public final Object b;
    public final Object c;

    public d(int kind, Object target, Object argument) {
        this.a = kind;
        this.b = target;
        this.c = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.a) {
            case 0:
                ProcessingNode.e((ProcessingRequest) this.b, (ImageCaptureException) this.c);
                return;
            case 1:
                ProcessingNode.c((ProcessingRequest) this.b, (ImageCapture.OutputFileResults) this.c);
                return;
            // Any kind other than 0 or 1 reaches this branch, so the target must be a
            // TakePictureRequest and the argument an ImageProxy.
            default:
                TakePictureRequest.c((TakePictureRequest) this.b, (ImageProxy) this.c);
                return;
        }
    }
}
