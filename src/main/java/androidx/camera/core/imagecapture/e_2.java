/*
 * Packages a deferred call as a Runnable whose kind, fixed at construction, picks one of three
 * static helpers on ProcessingNode, TakePictureManager or TakePictureRequest, each given the cast
 * target and argument.
 */
package androidx.camera.core.imagecapture;

import androidx.camera.core.ImageCapture;

public final class e_2 implements Runnable {
    // Selects which action run() invokes.
    public final int a;
    public final Object b;
    public final Object c;

    public e_2(int kind, Object target, Object argument) {
        this.a = kind;
        this.b = target;
        this.c = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.a) {
            case 0:
                ProcessingNode.a((ProcessingNode) this.b, (ProcessingNode.InputPacket) this.c);
                return;
            case 1:
                TakePictureManager.a((TakePictureManager) this.b, (ProcessingRequest) this.c);
                return;
            // Kinds above 1 all take this path and need a TakePictureRequest target with
            // OutputFileResults.
            default:
                TakePictureRequest.b((TakePictureRequest) this.b, (ImageCapture.OutputFileResults) this.c);
                return;
        }
    }
}
