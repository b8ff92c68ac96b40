/*
 * Starts and cancels a set of view property animators as one group, and gives each animator the
 * group's start delay, interpolator and listener as it starts. The started flag makes start a
 * no-op while running and cancel a no-op until started; cancel clears the flag, so the same list
 * can be started again.
 */
package app.animation;

import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewPropertyAnimatorListener;

import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.Iterator;

public final class ViewAnimationGroup {
   /**
    * Raw list; start and cancel cast every element to ViewPropertyAnimatorCompat, so any other
    * type added here fails with a ClassCastException.
    */
   public final ArrayList animators = new ArrayList();
   public Interpolator interpolator;
   public ViewPropertyAnimatorListener listener;
   public final ChainListener chainListener = new ChainListener(this);
   public long delay = -1L;
   public boolean started;

   public ViewAnimationGroup() {
   }

   public final void cancel() {
      if(this.started) {
         Iterator iterator = this.animators.iterator();

         while(true) {
            if(!iterator.hasNext()) {
               this.started = false;
               break;
            }

            ViewPropertyAnimatorCompat item = (ViewPropertyAnimatorCompat)iterator.next();
            item.cancel();
         }
      }

   }

   public final void start() {
      if(!this.started) {
         Iterator iterator = this.animators.iterator();

         while(iterator.hasNext()) {
            ViewPropertyAnimatorCompat animator = (ViewPropertyAnimatorCompat)iterator.next();
            // A negative delay means none was set.
            if(this.delay >= 0L) {
               animator.setStartDelay(this.delay);
            }

            Interpolator interpolator = this.interpolator;
            if(interpolator != null) {
               animator.setInterpolator(interpolator);
            }

            if(this.listener != null) {
               // Animators get chainListener, not listener itself; listener only decides whether
               // one is attached.
               animator.setListener(this.chainListener);
            }

            animator.start();
         }

         this.started = true;
      }

   }
}
