/*
 * Handles a tap on a tag in the tag header. It switches the fragment to sort type 3 on the plain
 * expert-list endpoint and takes the tag id, name and highlight from tagList at the tapped
 * position. It then reloads the list as a fresh load (mode 1), so the position must match the
 * order in which the tags were added.
 */
package torritec.com.easestock.ui.fragment;

import torritec.com.easestock.VO.TagVO;
import torritec.com.easestock.widget.OnTagClickListener;
import torritec.com.easestock.widget.Tag;

class ExpertListFragment$3$1 implements OnTagClickListener
{
		final ExpertListFragment$3 outer;

		ExpertListFragment$3$1(ExpertListFragment$3 callback) {
				outer = callback;
		}

		@Override
		public void onTagClick(Tag tag, final int position) {
				outer.fragment.sortType = 3;
				outer.fragment.requestUrl = "https://data.market-service.example/expert/getExpertList";
				outer.fragment.tagId = outer.fragment.tagList
						.get(position).getId();
				outer.fragment.tagName = String.valueOf(outer.fragment.tagList
						.get(position).getTag());
				outer.fragment.highlightTag = outer.fragment.tagList
						.get(position);
				outer.fragment.loadExperts(1);
		}
}
