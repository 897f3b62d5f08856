/*
 * Adapts a Consumer callback onto one of two static node handlers, picked by the kind fixed at
 * construction, and casts the stored node and the accepted object to the types that handler needs.
 */
package androidx.camera.core.imagecapture;

import androidx.camera.core.ImageProxy;
import androidx.camera.core.processing.Node;
import androidx.core.util.Consumer;

public final class c implements Consumer {
    // Selects which node callback accept() forwards to.
    public final int a;
    public final Node b;

    public c(Node node, int kind) {
        this.a = kind;
        this.b = node;
    }

    @Override // androidx.core.util.Consumer
    public final void accept(Object obj) {
        switch (this.a) {
            case 0:
                ProcessingNode.b((ProcessingNode) this.b, (ProcessingNode.InputPacket) obj);
                return;
            // Every kind other than 0 lands here, so the node must be a SingleBundlingNode and the
            // object an ImageProxy, or the casts throw ClassCastException.
            default:
                SingleBundlingNode.b((SingleBundlingNode) this.b, (ImageProxy) obj);
                return;
        }
    }
}
