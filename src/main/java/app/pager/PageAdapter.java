/*
 * Base class for pager adapters. Subclasses supply the page count, page creation and removal, the
 * primary page, and view-to-object matching. The defaults here save no state, give no titles, make
 * pages full width, and return -1 as every item's position. A change notice reaches two kinds of
 * listener: the single observer field, called under the adapter's lock, and every observer
 * registered with the DataSetObservable.
 */
package app.pager;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

public abstract class PageAdapter {
   public DataSetObserver observer;
   public final DataSetObservable observable = new DataSetObservable();

   @Deprecated
   public void startUpdate(ViewGroup container) {
   }

   /**
    * The pager form forwards to the ViewGroup form, so a subclass that overrides only the older
    * method is still called; finishUpdate works the same way.
    */
   public void startUpdate(ViewPager pager) {
      this.startUpdate((ViewGroup) pager);
   }

   public abstract Object instantiateItem(ViewPager pager, int position);

   public abstract void destroyItem(ViewPager pager, int position, Object object);

   public abstract void setPrimaryItem(ViewPager pager, int position, Object object);

   @Deprecated
   public void finishUpdate(ViewGroup container) {
   }

   public void finishUpdate(ViewPager pager) {
      this.finishUpdate((ViewGroup) pager);
   }

   public abstract int getCount();

   public abstract boolean isViewFromObject(View view, Object object);

   /**
    * Returns -1 for every object; subclasses override this to report real positions.
    */
   public int getItemPosition(Object object) {
      return -1;
   }

   public float getPageWidth(int position) {
      return 1.0F;
   }

   public CharSequence getPageTitle(int position) {
      return null;
   }

   public void notifyDataSetChanged() {
      // The single observer is called first, inside synchronized(this). The registered observers
      // are notified after the lock is released.
      synchronized(this) {
         if (this.observer != null) {
            this.observer.onChanged();
         }
      }

      this.observable.notifyChanged();
   }

   public void registerDataSetObserver(DataSetObserver observer) {
      this.observable.registerObserver(observer);
   }

   public void unregisterDataSetObserver(DataSetObserver observer) {
      this.observable.unregisterObserver(observer);
   }

   public Parcelable saveState() {
      return null;
   }

   public void restoreState(Parcelable state, ClassLoader loader) {
   }
}
