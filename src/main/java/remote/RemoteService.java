/*
 * Declares a Binder interface whose Stub holds a transaction code of 0. Its Proxy keeps the
 * IBinder it was built with and hands it back from asBinder.
 */
package remote;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface RemoteService extends IInterface {
    abstract class Stub extends Binder implements RemoteService {
        public static final int transactionCode = 0;

        public static final class Proxy implements RemoteService {
            public IBinder binder;

            public Proxy(IBinder iBinder) {
                this.binder = iBinder;
            }

            @Override
            public final IBinder asBinder() {
                return this.binder;
            }
        }
    }
}
