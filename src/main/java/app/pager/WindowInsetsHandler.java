/*
 * Takes on one of two roles depending on the constructor used. Built with a ViewPager, it is an
 * insets listener that passes the same insets to every child and reports the smallest inset on
 * each side. Built with a Gt and PI, it is a Guava FutureCallback that links a list of futures
 * into one chain. value and target are untyped and are cast in each method to the types that role
 * expects.
 */
package app.pager;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import android.graphics.Rect;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.internal.ads.Cj;
import com.google.android.gms.internal.ads.Ct;
import com.google.android.gms.internal.ads.Dt;
import com.google.android.gms.internal.ads.Et;
import com.google.android.gms.internal.ads.Ft;
import com.google.android.gms.internal.ads.Gt;
import com.google.android.gms.internal.ads.Na_2;
import com.google.android.gms.internal.ads.PI;
import com.google.android.gms.internal.ads.lS;
import com.google.android.gms.internal.ads.v1_2;
import com.google.android.gms.internal.ads.xm;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;

// Shared implementation: the fields hold different objects depending on the constructor used.
public final class WindowInsetsHandler implements OnApplyWindowInsetsListener, FutureCallback<Object> {
   public final Object value;
   public final Object target;

   /**
    * One Rect is created per handler and reused by every insets pass as working storage.
    */
   public WindowInsetsHandler(ViewPager pager) {
      this.target = pager;
      this.value = new Rect();
   }

   /**
    * Form used by onSuccess and onFailure: value holds the PI and target holds the Gt.
    */
   public WindowInsetsHandler(Gt gt, PI pi) {
      // Two-argument form: value holds the PI and target holds the Gt.
      this.value = pi;
      this.target = gt;
   }

   /**
    * Stores a new lS in value and a v1_2 built from that same lS in target.
    */
   public WindowInsetsHandler() {
      this.value = new lS();
      this.target = new v1_2(this.value);
   }

   @Override
   public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat originalInsets) {
      WindowInsetsCompat insets = ViewCompat.onApplyWindowInsets(v, originalInsets);
      // When the insets are consumed, they are returned unchanged and the children are not
      // visited.
      if (insets.isConsumed()) {
         return insets;
      } else {
         // The Rect starts at the pager's own insets, and each child can only lower a side. For
         // example, with a pager top of 80 and children reporting tops of 80 and 0, the result top
         // is 0.
         Rect topRect = (Rect)this.value;
         topRect.left = insets.getSystemWindowInsetLeft();
         topRect.top = insets.getSystemWindowInsetTop();
         topRect.right = insets.getSystemWindowInsetRight();
         topRect.bottom = insets.getSystemWindowInsetBottom();

         ViewPager pager = (ViewPager)this.target;
         int childCount = pager.getChildCount();

         for (int i = 0; i < childCount; ++i) {
            // Each child receives the pager's insets, not what the previous child returned, so
            // siblings don't see each other's consumption.
            WindowInsetsCompat childInsets = ViewCompat.dispatchApplyWindowInsets(pager.getChildAt(i), insets);
            topRect.left = Math.min(childInsets.getSystemWindowInsetLeft(), topRect.left);
            topRect.top = Math.min(childInsets.getSystemWindowInsetTop(), topRect.top);
            topRect.right = Math.min(childInsets.getSystemWindowInsetRight(), topRect.right);
            topRect.bottom = Math.min(childInsets.getSystemWindowInsetBottom(), topRect.bottom);
         }

         // The returned insets carry the per-side minimum found across the pager and all its
         // children.
         return insets.replaceSystemWindowInsets(topRect.left, topRect.top, topRect.right, topRect.bottom);
      }
   }

   @Override
   public void onSuccess(Object result) {
      // The result is cast to Ct, and its field a supplies the list of futures to chain.
      List nativeAds = ((Ct)result).a;
      PI subject = (PI)this.value;
      Gt parent = (Gt)this.target;
      Executor executor = parent.a;
      // A null or empty list runs Dt(0, subject) on the parent's executor and returns without
      // building a chain.
      if (nativeAds == null || nativeAds.isEmpty()) {
         executor.execute(new Dt(0, subject));
         return;
      }
      // The chain starts at an immediate void future and grows in list order. Each link attaches an Et handler for
      // Throwable to the previous link, then chains Ft for the next element.
      ListenableFuture current = Futures.immediateVoidFuture();
      Iterator iterator = nativeAds.iterator();

      while (iterator.hasNext()) {
         ListenableFuture adFuture = (ListenableFuture)iterator.next();
         // With futures f1 and f2, the chain is: immediate, catching with Et, transform with
         // Ft(f1), catching with Et, transform with Ft(f2). Every step runs on the executor taken
         // from parent.a.
         ListenableFuture conditionallyRecovered = Futures.catchingAsync(current, Throwable.class, new Et(0, subject), executor);
         current = Futures.transformAsync(conditionallyRecovered, new Ft(parent, subject, adFuture), executor);
      }

      // Cj receives only the outcome of the last link, after the whole chain has run.
      Futures.addCallback(current, new Cj(parent, subject), executor);
   }

   @Override
   public void onFailure(Throwable error) {
      PI subject = (PI)this.value;
      // The error is passed to the subject first. Then Na_2(2, parent) is posted to the executor
      // xm.f, not to the parent's own executor.
      subject.e(error);

      Gt parent = (Gt)this.target;
      Executor executor = xm.f;
      executor.execute(new Na_2(2, parent));
   }
}
