/*
 * Process-wide Observable singleton, created on the first getInstance() through the holder class;
 * update() sets the changed flag so that notifyObservers reaches the registered observers.
 */
package com.meldatra.tmyl.message.event;

import java.util.Observable;

public class EventNotifier extends Observable {
    public static EventNotifier getInstance() {
        return EventNotifier.SingletonHolder.INSTANCE;
    }

    public void update() {
        this.setChanged();
        this.notifyObservers();
    }

    private  static  class  SingletonHolder{
        private  static  final EventNotifier INSTANCE=new EventNotifier();
    }
}
