/*
 * Drives a screen where the user reorders and deletes favorite stocks, combinations or themes,
 * chosen once by the list type given to the constructor. start must run first: it creates two
 * parallel lists, the loaded items and one selection flag per item, and triggers the load. Each
 * DAO call (load, delete, save order) runs on MyAppContext.threadPool and hands its outcome back
 * through MyAppContext.mainHandler, so the view is only touched from the posted callbacks. The
 * loading and confirmingDelete flags, with their stored messages, let showPendingDialogs restore
 * whichever dialog was open.
 */
package torritec.com.easestock.ui.mvp.presenter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import me.allenz.androidapplog.Logger;
import me.allenz.androidapplog.LoggerFactory;

import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.VO.CombinationListVO;
import torritec.com.easestock.VO.StockListVO;
import torritec.com.easestock.VO.ThemeListVO;
import torritec.com.easestock.VO.UserPortfolioIdWrapper;
import torritec.com.easestock.VO.UserStockIdWrapper;
import torritec.com.easestock.VO.UserThemeIdWrapper;
import torritec.com.easestock.dao.UserFavoriteDao;
import torritec.com.easestock.ui.mvp.view.UserFavoritesOrderView;

public class UserFavoritesOrderPresenter {

    private static final Logger logger = LoggerFactory.f();

    /**
     * Each type constant picks both the DAO method and the VO class that every item is cast to.
     */
    public static final int TYPE_STOCK = 0;
    public static final int TYPE_COMBINATION = 1;
    public static final int TYPE_THEME = 2;

    private UserFavoritesOrderView view;

    /**
     * Holds the value the next toggleSelectAll writes to every row; it starts true, so the first
     * press checks everything.
     */
    boolean selectAll;
    private boolean loading;

    /**
     * Set by requestDelete and cleared by confirmDelete, so a recreated view can reopen the delete
     * dialog with the same text.
     */
    private boolean confirmingDelete;

    private String loadingMessage;
    private String deleteConfirmMessage;

    private int listType;

    private UserFavoriteDao dao;

    /**
     * Index i of selections is the checked state of item i; every add, move and remove touches
     * both lists so they keep the same length and order.
     */
    private LinkedList<Object> items;
    /**
     * Raw DAO result; onItemsLoaded reads null as a failed load.
     */
    private List<?> fetchedItems;

    private LinkedList<Boolean> selections;

    public UserFavoritesOrderPresenter(UserFavoritesOrderView view, int type, UserFavoriteDao dao) {
        this.view = view;
        this.listType = type;
        this.dao = dao;
    }

    /**
     * Re-shows each dialog whose flag is still set; hideDialogs only hides them and leaves the
     * flags, so this call can restore them later.
     */
    public void showPendingDialogs() {
        if (loading)
            view.setProgressVisible(true, loadingMessage);
        if (confirmingDelete)
            view.setDeleteDialogVisible(true, deleteConfirmMessage);
    }

    public void hideDialogs() {
        if (loading)
            view.setProgressVisible(false, null);
        if (confirmingDelete)
            view.setDeleteDialogVisible(false, null);
    }

    public void onDestroy() {

    }

    /**
     * Calling this again discards the current lists and selections and loads afresh.
     */
    public void start() {
        items = new LinkedList<>();
        selections = new LinkedList<>();
        selectAll = true;
        loadData();
    }

    public int getListType() {
        return listType;
    }

    public void loadData() {
        loadingMessage = "正在读取数据...";
        view.setProgressVisible(true, loadingMessage);
        loading = true;
        MyAppContext.threadPool.execute(() -> fetchItems());
    }

    /**
     * Runs on the pool thread. An unknown list type gives a null result, which onItemsLoaded
     * reports as an error. Each loaded item is appended with an unchecked flag.
     */
    final void fetchItems() {
        switch (listType) {
            case TYPE_STOCK:
                fetchedItems = dao.getFavoriteStocks();
                break;
            case TYPE_COMBINATION:
                fetchedItems = dao.getFavoriteCombinations();
                break;
            case TYPE_THEME:
                fetchedItems = dao.getFavoriteThemes();
                break;
            default:
                fetchedItems = null;
                break;
        }
        if (fetchedItems != null) {
            for (Object item : fetchedItems) {
                items.add(item);
                selections.add(Boolean.FALSE);
            }
        }
        // Hands back to the main thread, where the view may be updated.
        MyAppContext.mainHandler.post(() -> onItemsLoaded());
    }

    final void onItemsLoaded() {
        view.setProgressVisible(false, null);
        loading = false;
        if (fetchedItems != null)
            view.showFavorites(items);
        else
            view.showError("读取失败");
    }

    /**
     * Rebuilds every flag from selectAll, then flips it. Example: three items with selectAll true
     * gives three checked rows, a count of 3 and selectAll false, so the next press clears all
     * three.
     */
    public void toggleSelectAll() {
        int i;
        selections.clear();
        for (i = 0; i < items.size(); i++)
            selections.add(Boolean.valueOf(selectAll));
        view.refreshList();
        selectAll = selectAll == true ? false : true;
        view.setSelectAllLabel(selectAll);
        view.showCheckedCount(getSelectedCount());
    }

    /**
     * The index must lie within the list; LinkedList.get throws otherwise.
     */
    public boolean isSelected(int index) {
        return selections.get(index).booleanValue();
    }

    public void setSelected(int index, boolean selected) {
        selections.set(index, Boolean.valueOf(selected));
        view.showCheckedCount(getSelectedCount());
    }

    public int getSelectedCount() {
        int result = 0;
        for (Boolean selected : selections) {
            if (selected.booleanValue())
                ++result;
        }
        return result;
    }

    /**
     * Walks items and selections in lockstep. The titles of the first two checked items are
     * quoted; with more than two, the count and a word for the list type follow. Example: checked
     * A, B and C gives the quoted names of A and B, then the count 3 with the type word, then the
     * question mark.
     */
    public String buildDeleteConfirmMessage() {
        Iterator<Object> itemsIt = items.iterator();
        Iterator<Boolean> selectionsIt = selections.iterator();

        StringBuilder message = new StringBuilder("确认删除\"");
        int count = 0;
        boolean selected;
        String title = null;
        while (itemsIt.hasNext()) {
            // Advancing the selection iterator once per item keeps it on the same row as the item
            // iterator.
            selected = selectionsIt.next().booleanValue();
            switch (listType) {
                case TYPE_STOCK:
                    title = ((StockListVO) itemsIt.next()).getName();
                    break;
                case TYPE_COMBINATION:
                    title = ((CombinationListVO) itemsIt.next()).getTitle();
                    break;
                case TYPE_THEME:
                    title = ((ThemeListVO) itemsIt.next()).getThemeTitle();
                    break;
            }
            if (selected) {
                ++count;
                if (count == 1)
                    message.append(title).append("\"");
                else if (count == 2)
                    message.append(",\"").append(title).append("\"");
            }
        }
        // With one or two checked items the quoted names already list everything.
        if (count <= 2) {
            message.append("?");
        } else {
            String suffix = null;
            switch (listType) {
                case TYPE_STOCK:
                    suffix = "只股票";
                    break;
                case TYPE_COMBINATION:
                    suffix = "个组合";
                    break;
                case TYPE_THEME:
                    suffix = "个主题";
                    break;
            }

            message.append("等").append(count).append(suffix).append("?");
        }

        return message.toString();
    }

    /**
     * Moves one row to the head of both lists; rows that were above it shift down by one. Position
     * 0 changes nothing and sends no view callback.
     */
    public void moveToTop(int position) {
        if (position != 0) {
            items.addFirst(items.remove(position));
            selections.addFirst(selections.remove(position));

            view.onOrderChanged(position, 0);
        }
    }

    /**
     * The insert happens after the removal, so to is the final index. Example: [A,B,C,D] with from
     * 1 and to 3 becomes [A,C,D] and then [A,C,D,B].
     */
    public void moveItem(int from, int to) {
        if (from != to) {
            items.add(to, items.remove(from));
            selections.add(to, selections.remove(from));

            view.onOrderChanged(from, to);
        }
    }

    /**
     * With nothing checked, an error is shown and no dialog opens.
     */
    public void requestDelete() {
        if (getSelectedCount() == 0) {
            view.showError("请选择要删除的项");
        } else {
            deleteConfirmMessage = buildDeleteConfirmMessage();
            confirmingDelete = true;
            view.setDeleteDialogVisible(true, deleteConfirmMessage);
        }
    }

    public void confirmDelete() {
        confirmingDelete = false;
        view.setDeleteDialogVisible(false, null);

        loadingMessage = "正在提交...";
        view.setProgressVisible(true, loadingMessage);
        loading = true;
        MyAppContext.threadPool.execute(() -> deleteSelected());
    }

    /**
     * Collects the IDs of the checked items and passes them to the type's remove method. Stock IDs
     * are strings parsed with Long.parseLong, which throws NumberFormatException on non-numeric
     * text.
     */
    final void deleteSelected() {
        boolean success = false;
        switch (listType) {
            case TYPE_STOCK:
                List<UserStockIdWrapper> stockIds = new ArrayList<>();
                Iterator<Object> itemsIt = items.iterator();
                Iterator<Boolean> selectionsIt = selections.iterator();

                StockListVO stock;
                boolean selected;
                while (itemsIt.hasNext()) {
                    stock = (StockListVO) itemsIt.next();
                    selected = selectionsIt.next().booleanValue();
                    if (selected)
                        stockIds.add(new UserStockIdWrapper(Long.parseLong(stock.getStockId())));
                }
                success = dao.removeFavoriteStocks(stockIds);
                break;
            case TYPE_COMBINATION:
                List<UserPortfolioIdWrapper> combinationIds = new ArrayList<>();
                itemsIt = items.iterator();
                selectionsIt = selections.iterator();

                CombinationListVO combination;
                while (itemsIt.hasNext()) {
                    combination = (CombinationListVO) itemsIt.next();
                    selected = selectionsIt.next().booleanValue();
                    if (selected)
                        combinationIds.add(new UserPortfolioIdWrapper(combination.getCombinationId()));
                }
                success = dao.removeFavoritePortfolios(combinationIds);
                break;
            case TYPE_THEME:
                List<UserThemeIdWrapper> themeIds = new ArrayList<>();
                itemsIt = items.iterator();
                selectionsIt = selections.iterator();

                ThemeListVO theme;
                while (itemsIt.hasNext()) {
                    theme = (ThemeListVO) itemsIt.next();
                    selected = selectionsIt.next().booleanValue();
                    if (selected)
                        themeIds.add(new UserThemeIdWrapper(theme.getThemeId()));
                }
                success = dao.removeFavoriteThemes(themeIds);
                break;
        }
        // Local rows are dropped only after the DAO reports success, removing each item together
        // with its flag; on failure both lists stay as they were, so a retry sends the same
        // selection.
        if (success) {
            Iterator<Object> itemsIt = items.iterator();
            Iterator<Boolean> selectionsIt = selections.iterator();
            while (itemsIt.hasNext()) {
                itemsIt.next();
                if (selectionsIt.next().booleanValue()) {
                    itemsIt.remove();
                    selectionsIt.remove();
                }
            }
        }

        // The lambda needs an effectively final copy of success.
        boolean success_ = success;
        MyAppContext.mainHandler.post(() -> onDeleteFinished(success_));
    }

    private void onDeleteFinished(boolean success) {
        view.setProgressVisible(false, null);
        loading = false;
        if (success) {
            // The rows that remain were all unchecked, so a count of 0 matches the selections
            // list.
            view.showFavorites(items);
            view.showCheckedCount(0);
        } else {
            view.showError("提交失败");
        }
    }

    /**
     * Closes with a false result and sends nothing to the DAO.
     */
    public void cancel() {
        view.finishWithResult(false);
    }

    public void saveOrder() {
        loadingMessage = "正在提交...";
        view.setProgressVisible(true, loadingMessage);
        loading = true;
        MyAppContext.threadPool.execute(() -> sendOrder());
    }

    /**
     * Sends every item, not only the checked ones, in the current list order, which carries the
     * reordering made by moveToTop and moveItem.
     */
    final void sendOrder() {
        boolean success = false;
        switch (listType) {
            case TYPE_STOCK:
                List<UserStockIdWrapper> stockIds = new ArrayList<>(items.size());
                for (Object item : items) {
                    stockIds.add(new UserStockIdWrapper(Long.parseLong(((StockListVO) item).getStockId())));
                }
                success = dao.addFavoriteStocks(stockIds);
                break;
            case TYPE_COMBINATION:
                List<UserPortfolioIdWrapper> combinationIds = new ArrayList<>(items.size());
                for (Object item : items) {
                    combinationIds.add(new UserPortfolioIdWrapper(((CombinationListVO) item).getCombinationId()));
                }
                success = dao.addFavoritePortfolios(combinationIds);
                break;
            case TYPE_THEME:
                List<UserThemeIdWrapper> themeIds = new ArrayList<>(items.size());
                for (Object item : items) {
                    themeIds.add(new UserThemeIdWrapper(((ThemeListVO) item).getThemeId()));
                }
                success = dao.addFavoriteThemes(themeIds);
                break;
        }

        boolean success_ = success;
        MyAppContext.mainHandler.post(() -> onOrderSubmitted(success_));
    }

    /**
     * On success the screen closes with a true result; on failure it stays open with the current
     * order so the user can resubmit.
     */
    private void onOrderSubmitted(boolean success) {
        view.setProgressVisible(false, null);
        loading = false;
        if (success)
            view.finishWithResult(success);
        else
            view.showError("提交失败");
    }

}
