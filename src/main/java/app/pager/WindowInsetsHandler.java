package app.pager;

import R.B0_2;
import R.D_2;
import R.Z_2;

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
import com.google.android.gms.internal.ads.fY;
import com.google.android.gms.internal.ads.gY;
import com.google.android.gms.internal.ads.hY;
import com.google.android.gms.internal.ads.jY;
import com.google.android.gms.internal.ads.lS;
import com.google.android.gms.internal.ads.v1_2;
import com.google.android.gms.internal.ads.xm;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;

// Shared implementation: the fields hold different objects depending on the constructor used.
public final class WindowInsetsHandler implements D_2, fY {
   public final Object value;
   public final Object target;

   /**
    * Pager form: value is one Rect that every inset pass reuses instead of allocating a new one.
    */
   public WindowInsetsHandler(ViewPager pager) {
      this.target = pager;
      this.value = new Rect();
   }

   /**
    * Form used by c and e: value holds the PI and target holds the Gt.
    */
   public WindowInsetsHandler(Gt gt, PI pi) {
      this.value = pi;
      this.target = gt;
   }

   public WindowInsetsHandler() {
      this.value = new lS();
      this.target = new v1_2(this.value);
   }

   /**
    * Works only on an instance built with the pager constructor. The casts below throw
    * ClassCastException for the other forms.
    */
   @Override
   public B0_2 f(View v, B0_2 originalInsets) {
      B0_2 insets = Z_2.i(v, originalInsets);
      // When insets.a.m() is true, the insets are returned unchanged and the children are not
      // visited.
      if (insets.a.m()) {
         return insets;
      } else {
         Rect topRect = (Rect)this.value;
         topRect.left = insets.b();
         topRect.top = insets.d();
         topRect.right = insets.c();
         topRect.bottom = insets.a();

         ViewPager pager = (ViewPager)this.target;
         int childCount = pager.getChildCount();

         // Each side keeps the smallest value from the pager's insets and every child's result.
         // Example: pager top 24, children 0 and 24, gives top 0.
         for (int i = 0; i < childCount; ++i) {
            B0_2 childInsets = Z_2.b(pager.getChildAt(i), insets);
            topRect.left = Math.min(childInsets.b(), topRect.left);
            topRect.top = Math.min(childInsets.d(), topRect.top);
            topRect.right = Math.min(childInsets.c(), topRect.right);
            topRect.bottom = Math.min(childInsets.a(), topRect.bottom);
         }

         return insets.f(topRect.left, topRect.top, topRect.right, topRect.bottom);
      }
   }

   /**
    * Works only on an instance built with (Gt, PI).
    */
   @Override
   public void c(Object result) {
      List nativeAds = ((Ct)result).a;
      PI subject = (PI)this.value;
      Gt parent = (Gt)this.target;
      Executor executor = parent.a;
      // A null or empty list only runs Dt(0, subject) on the parent's executor. No chain is built.
      if (nativeAds == null || nativeAds.isEmpty()) {
         executor.execute(new Dt(0, subject));
         return;
      }
      // The chain starts at jY.K and grows in list order. Each link attaches an Et handler for
      // Throwable to the previous link, then chains Ft for the next element.
      b7.a_2 current = jY.K;
      Iterator iterator = nativeAds.iterator();

      while (iterator.hasNext()) {
         b7.a_2 adFuture = (b7.a_2)iterator.next();
         b7.a_2 conditionallyRecovered = hY.d(current, Throwable.class, new Et(0, subject), executor);
         current = hY.j(conditionallyRecovered, new Ft(parent, subject, adFuture), executor);
      }

      // Cj runs once the final link completes, on the same executor.
      current.f(new gY(current, 0, new Cj(parent, subject)), executor);
   }

   /**
    * The subject gets the error first. Na_2(2, parent) then runs on xm.f, not on the parent's
    * executor.
    */
   @Override
   public void e(Throwable error) {
      PI subject = (PI)this.value;
      subject.e(error);

      Gt parent = (Gt)this.target;
      Executor executor = xm.f;
      executor.execute(new Na_2(2, parent));
   }
}
