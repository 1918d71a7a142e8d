/*
 * Supplies one page of an emoji grid. The constructor copies the title and image path pairs for
 * page position into EmojiVO items. getView then shows each item as its title plus a bitmap
 * decoded from that image path.
 */
package torritec.com.easestock.ui.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import torritec.com.easestock.R;
import torritec.com.easestock.VO.EmojiVO;

public class EmojiAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<EmojiVO> emojis = new ArrayList<EmojiVO>();

    /**
     * 构造器
     */
    public EmojiAdapter(String[] titleList, String[] imageIdList, Context context, final int position) {
        this.inflater = LayoutInflater.from(context);
        // Each page holds 8 entries; page 2 covers indices 16 to 23. The range is cut short at the
        // end of imageIdList, so the last page can hold fewer, and titleList must be at least as
        // long within that range.
        int start = 8 * position; // 获取开始数据
        int end = start + 8; // 获取结束数据
        // 数据初始化
        for (int i = start; i < imageIdList.length && i < end; i++) {
            emojis.add(new EmojiVO(titleList[i], imageIdList[i]));
        }
    }

    /**
     * 获取item数目
     */
    @Override
    public int getCount() {
        return emojis != null ? emojis.size() : 0;
    }

    /**
     * 获取item
     *
     * @param position 索引
     */
    @Override
    public Object getItem(int position) {
        return emojis.get(position);
    }

    /**
     * 获取itemId
     */
    @Override
    public long getItemId(int position) {
        // The id is the item's position within this page.
        return position;
    }

    /**
     * 获取view
     *
     * @param position    索引
     * @param convertView 转换
     * @param parent      父对象
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // Rows are reused through the ViewHolder kept in the view's tag, so findViewById runs only
        // when a new view is inflated.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_emoji, null);
            holder = new ViewHolder();
            holder.titleView = (TextView) convertView.findViewById(R.id.title);
            holder.iconView = (ImageView) convertView.findViewById(R.id.image);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.titleView.setText(emojis.get(position).getTitle());
        // The bitmap is decoded from the file path on every getView call, with no caching in this
        // adapter.
        holder.iconView.setImageBitmap(BitmapFactory.decodeFile(emojis.get(position).getImageId()));
        return convertView;
    }

    static class ViewHolder {
        TextView titleView;
        ImageView iconView;
    }
}
