/*
 * Opens ViewOrderList for a tapped child of the order group list, passing the child's id as
 * groupid.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import cn.cyrenia.yygy1.view.ViewOrderGropList;
import cn.cyrenia.yygy1.view.ViewOrderList;

public final class OrderGroupChildClickListener implements ExpandableListView.OnChildClickListener{

    final ViewOrderGropList groupView;

    public OrderGroupChildClickListener(ViewOrderGropList list)
    {
        this.groupView = list;
    }

    @Override
    public boolean onChildClick(ExpandableListView expandableListView, View view, int i, int i1, long l) {
        Intent intent = new Intent(groupView.context, ViewOrderList.class);
        // Only the child position indexes childList; the group position is ignored. Returning
        // false leaves the click unconsumed.
        intent.putExtra("groupid", groupView.childList.get(i1).getId());
        groupView.startActivity(intent);
        return false;
    }
}
