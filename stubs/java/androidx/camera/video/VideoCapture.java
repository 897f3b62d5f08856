// Stand-in for CameraX's VideoCapture (androidx.camera:camera-video, not served): the type only; nothing records.
package androidx.camera.video;

import androidx.camera.core.UseCase;

public final class VideoCapture<T> extends UseCase {
    /**
     * Cannot be built here, while CameraX makes one with VideoCapture.withOutput.
     */
    private VideoCapture() {
    }
}
