/*
 * Abstract o_2 subclass leaving subscribeActual and dispose to subclasses.
 */
package flow;

import h3.o_2;

import i3.c;

import k3.f_2;

public abstract class AbstractObservable<T> extends o_2<T> {

    public abstract void subscribeActual(f_2<? super c> observer);

    public abstract void dispose();

}
