/*
 * Implementers get every delivered OttoEventEntity through this single method.
 */
package pay;

import com.dalsaza.whds.entity.OttoEventEntity;

/**
 * Otto 事件的接收者
 */
public interface EventSubscriber {

    void onEventReceived(OttoEventEntity event);
}
