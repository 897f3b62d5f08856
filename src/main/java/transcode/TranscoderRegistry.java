/*
 * Holds transcoder entries, each pairing a source class, a target class and a transcoder. It
 * answers which target classes a given source class can be turned into, and lookups run
 * synchronized on the registry.
 */
package transcode;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Iterator;

public final class TranscoderRegistry {
    public final ArrayList entries = new ArrayList();

    public static final class Entry<Z, R> {
        public final Class<Z> dataClass;
        public final Class<R> transcodeClass;
        public final ResourceTranscoder<Z, R> transcoder;

        public Entry(@NonNull Class<Z> cls, @NonNull Class<R> targetClass, @NonNull ResourceTranscoder<Z, R> resourceTranscoder) {
            this.dataClass = cls;
            this.transcodeClass = targetClass;
            this.transcoder = resourceTranscoder;
        }
    }

    @NonNull
    public final synchronized ArrayList getTranscodeClasses(@NonNull Class cls, @NonNull Class targetClass) {
        ArrayList arrayList = new ArrayList();
        // If the source already fits the requested class, only that class is returned and no entry
        // is checked; for example, ArrayList asked for List gives [List].
        if (targetClass.isAssignableFrom(cls)) {
            arrayList.add(targetClass);
            return arrayList;
        }
        Iterator<Entry<?, ?>> it = this.entries.iterator();
        while (it.hasNext()) {
            Entry<?, ?> next = it.next();
            // An entry counts when its data class accepts the source and its output fits the
            // requested class. Each output is listed once, in entry order, and no match gives an
            // empty list.
            if (next.dataClass.isAssignableFrom(cls) && targetClass.isAssignableFrom(next.transcodeClass) && !arrayList.contains(next.transcodeClass)) {
                arrayList.add(next.transcodeClass);
            }
        }
        return arrayList;
    }
}
