/*
 * Robolectric test of the box list and box detail screens, run from rows stored directly in the
 * local database. It inserts three boxes under current shop s1, lays the RecyclerView out by hand,
 * and reads each row's labels and the visibility of its bind button. It also clicks the bind
 * button on the unbound row. Clicking the bound row gives the detail intent, which the test uses
 * to build ActivityBoxDetail and read its labels.
 */
package com.ralnetro.gehuohezi;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ralnetro.gehuohezi.activity.ActivityBoxDetail;
import com.ralnetro.gehuohezi.activity.ActivityBoxList;
import com.ralnetro.gehuohezi.db.DBHelperGehuo;
import com.ralnetro.gehuohezi.db.model.BoxInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import unnamed.PrefsManager;

public class BoxListTest extends AppTestBase {

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void boundAndUnboundRowsAndTheirActions() {
        PrefsManager.setShopId("s1");
        // hw1 is bound under shop s1, with MAC aa:bb and version 1.2. hw2 is unbound with no MAC.
        // hw3 is bound under shop s2.
        DBHelperGehuo.getBoxInfoDao().insert(new BoxInfo("hw1", true, "aa:bb", "2", "s1", null, null, "1.2"));
        DBHelperGehuo.getBoxInfoDao().insert(new BoxInfo("hw2", false, null, null, null, null, null, null));
        DBHelperGehuo.getBoxInfoDao().insert(new BoxInfo("hw3", true, "cc:dd", "1", "s2", null, null, null));
        ActivityBoxList screen = Robolectric.buildActivity(ActivityBoxList.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // Children exist only after the view is measured and laid out; without this, getChildAt
        // returns null. A 1000 by 2000 area fits both rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        // Only two rows are expected, so hw3, which is bound to another shop, is left out of the
        // list.
        assertEquals(2, list.getAdapter().getItemCount());
        View bound = list.getChildAt(0);
        // The name label shows the MAC upper-cased when there is one. Otherwise it shows the
        // hardware id upper-cased, so hw2 shows as HW2.
        assertEquals("AA:BB", text(bound, R.id.tv_item_box_name));
        assertEquals("在线", text(bound, R.id.tv_item_box_online));
        assertEquals("店中", text(bound, R.id.tv_item_box_location));
        // Only the unbound row offers the bind button.
        assertEquals(View.GONE, bound.findViewById(R.id.btn_item_binding).getVisibility());
        View unbound = list.getChildAt(1);
        assertEquals("HW2", text(unbound, R.id.tv_item_box_name));
        assertEquals("离线", text(unbound, R.id.tv_item_box_online));
        assertEquals(View.VISIBLE, unbound.findViewById(R.id.btn_item_binding).getVisibility());
        // For hw2 the click ends in the error toast rather than a binding flow.
        unbound.findViewById(R.id.btn_item_binding).performClick();
        assertEquals("盒子信息有误，请联系厂家！", ShadowToast.getTextOfLatestToast());

        bound.performClick();
        android.content.Intent detail = org.robolectric.Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(ActivityBoxDetail.class.getName(), detail.getComponent().getClassName());
        // The detail screen receives the intent from the row click and shows the MAC unchanged in
        // lower case, plus the stored version.
        View root = Robolectric.buildActivity(ActivityBoxDetail.class, detail).setup().get().getWindow().getDecorView();
        assertEquals("aa:bb", text(root, R.id.tv_box_detail_mac));
        assertEquals("在线", text(root, R.id.tv_box_detail_online));
        assertEquals("1.2", text(root, R.id.tv_box_detail_version));
    }
}
