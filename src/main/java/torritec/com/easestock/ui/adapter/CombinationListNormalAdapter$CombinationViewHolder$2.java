/*
 * Click listener for the avatar area of a CombinationListNormalAdapter row: it forwards the
 * holder's expertId to openExpertDetail without any analytics event.
 */
package torritec.com.easestock.ui.adapter;

import android.view.View;

class CombinationListNormalAdapter$CombinationViewHolder$2 implements View.OnClickListener {
    final CombinationListNormalAdapter.CombinationViewHolder holder;
    final CombinationListNormalAdapter adapter;

    CombinationListNormalAdapter$CombinationViewHolder$2(CombinationListNormalAdapter.CombinationViewHolder holder, CombinationListNormalAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // expertId is read at click time and reflects the latest bind, including "-1".
        holder.openExpertDetail(holder.expertId);
    }
}
