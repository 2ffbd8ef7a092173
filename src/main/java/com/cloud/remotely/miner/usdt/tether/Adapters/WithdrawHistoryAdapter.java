/*
 * Shows a paged history list in which each entry becomes one of three row kinds. A null entry
 * becomes a loading spinner, an entry whose id equals Constants.TYPE_REFRESH becomes a
 * tap-to-load-more row, and any other entry becomes a date, time and amount row. The constructor
 * attaches a scroll listener that shows or hides a back-to-top control and asks the owner for the
 * next page when the end nears. isLoading gates those requests. It starts true, so no request
 * fires until the owner calls setLoaded, and it becomes true again after each request. The page
 * counter and startPaging flag are only stored here and passed through to the listeners.
 */
package com.cloud.remotely.miner.usdt.tether.Adapters;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cloud.remotely.miner.usdt.tether.Activity.ReceiveAmountHistoryActivity;
import com.cloud.remotely.miner.usdt.tether.Api_Calling_Response.ReceiveAmountHistory.ReceiveAmountHistoryItem;
import com.cloud.remotely.miner.usdt.tether.R;
import com.cloud.remotely.miner.usdt.tether.Utils.Constants;
import com.cloud.remotely.miner.usdt.tether.ViewPager.OnLoadMoreListener;
import com.cloud.remotely.miner.usdt.tether.ViewPager.PageAppendListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

public class WithdrawHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Entries may be null; getItemViewType turns a null entry into a loading row.
     */
    ArrayList<ReceiveAmountHistoryItem> historyList;
    RecyclerView recyclerView;
    ReceiveAmountHistoryActivity adminWithdrawalHistoryActivity;
    private PageAppendListener pageAppendListenerPoster;

    private OnLoadMoreListener mOnLoadMoreListenerPoster;
    /**
     * Both values are refreshed from the layout manager on every scroll event.
     */
    private int lastVisibleItem, totalItemCount;
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;
    private final int VIEW_TYPE_REFRESH = 2;

    String TAG = WithdrawHistoryAdapter.class.getSimpleName();
    private Integer paginationCounter = 1;
    /**
     * isLoading starts true, so scrolling requests nothing until setLoaded is called after the
     * first page.
     */
    private Boolean isLoading = true, startPaging = false;

    public WithdrawHistoryAdapter(ReceiveAmountHistoryActivity adminWithdrawalHistoryActivity, ArrayList<ReceiveAmountHistoryItem> historyList, RecyclerView recyclerView) {

        this.adminWithdrawalHistoryActivity = adminWithdrawalHistoryActivity;
        this.historyList = historyList;
        this.recyclerView = recyclerView;


        // The scroll listener is attached only when a RecyclerView is passed in and it already has
        // a layout manager. That manager must be a LinearLayoutManager or a subclass, or the cast
        // throws.
        if (recyclerView != null) {
            final LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (manager != null) {
                recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);

                        int visibleItemCount = manager.getChildCount();
                        // The back-to-top control is shown once the first visible position plus
                        // the number of visible rows reaches Constants.TOTAL_ITEM_COUNT. For
                        // example, first visible 8 with 5 rows on screen gives 13 for the
                        // comparison.
                        if (manager.findFirstVisibleItemPosition() + visibleItemCount >= Constants.TOTAL_ITEM_COUNT) {
                            if (pageAppendListenerPoster != null)
                                pageAppendListenerPoster.showBottomToTop(true);
                        } else {
                            if (pageAppendListenerPoster != null)
                                pageAppendListenerPoster.showBottomToTop(false);
                        }

                        // Values read here come from the manager captured in the constructor, not
                        // from the field that onAttachedToRecyclerView may replace.
                        totalItemCount = manager.getItemCount();
                        lastVisibleItem = manager.findLastVisibleItemPosition();

                        Log.i(TAG, "onScrolled: " + "totalItemCount : " + totalItemCount + " : lastVisibleItem : " + lastVisibleItem);

                        // A load fires when few unseen rows remain. For example, with 20 items and
                        // last visible position 17, it fires when 20 <= 17 + threshold, that is,
                        // when the threshold is at least 3.
                        if (!isLoading && totalItemCount <= lastVisibleItem + Constants.TOTAL_ITEM_THRESHOULD) {
                            Log.i(TAG, "onScrolled: " + "getPaginationCounter() : " + getPaginationCounter() + " : getStartPaging() : " + getStartPaging());
                            if (mOnLoadMoreListenerPoster != null) {
                                mOnLoadMoreListenerPoster.onLoadMore(getPaginationCounter(), getStartPaging());
                            }
                            // Set even when no load listener is registered. Further requests stay
                            // blocked until setLoaded is called.
                            isLoading = true;
                        }
                    }
                });
            } else {
                Log.i(TAG, "recyclerView getting Null ");
            }
        }
    }


    /**
     * Only the stored field changes here. The scroll listener stays on the RecyclerView that was
     * given to the constructor.
     */
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        Log.i(TAG, "onAttachedToRecyclerView");
        super.onAttachedToRecyclerView(recyclerView);
    }

    public void setPageAppendListener(PageAppendListener pageAppendListenerPoster) {
        this.pageAppendListenerPoster = pageAppendListenerPoster;
    }

    /**
     * Must be called after each page arrives. Otherwise isLoading stays true and scrolling never
     * asks for another page.
     */
    public void setLoaded() {
        isLoading = false;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener mOnLoadMoreListenerPoster) {
        this.mOnLoadMoreListenerPoster = mOnLoadMoreListenerPoster;
    }

    /**
     * The adapter never changes this counter. It is passed to onLoadMore and onPageAppendClick
     * exactly as the owner last set it.
     */
    public Integer getPaginationCounter() {
        return paginationCounter;
    }

    public void setPaginationCounter(Integer paginationCounter) {
        this.paginationCounter = paginationCounter;
    }

    /**
     * Like the counter, this flag is only held here and forwarded to onLoadMore for the owner to
     * interpret.
     */
    public Boolean getStartPaging() {
        return startPaging;
    }

    public void setStartPaging(Boolean startPaging) {
        this.startPaging = startPaging;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Each view type getItemViewType can return has its own layout and holder class in these
        // branches.
        if (viewType == VIEW_TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.receive_amount_item, parent, false);
            return new ViewHolder(view);
        } else if (viewType == VIEW_TYPE_LOADING) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.paging_view_loading, parent, false);
            return new LoadingViewHolder(view);
        } else if (viewType == VIEW_TYPE_REFRESH) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.paging_view_refresh, parent, false);
            return new RefreshViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {

            // This entry cannot be null here, because null entries get the loading view type and
            // never reach a ViewHolder.
            ReceiveAmountHistoryItem jsonListObj = historyList.get(position);

            try {
                // The date and the time are each parsed as UTC and shown in the device's zone,
                // so 14:05 UTC shows as 07:35 PM at UTC+5:30.
                String sourceDateString = jsonListObj.getCreatedAt();
                // The pattern treats Z as a literal character and requires milliseconds. A
                // createdAt string in any other form throws a ParseException, which is caught
                // below.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
                Date date = sdf.parse(sourceDateString);

                SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
                String formattedDate = formatter.format(date);

                String sourceDateStringTime = jsonListObj.getCreatedAt();
                SimpleDateFormat sdfTime = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                sdfTime.setTimeZone(TimeZone.getTimeZone("UTC"));

                Date dateTime;
                dateTime = sdfTime.parse(sourceDateStringTime);
                SimpleDateFormat simpleDateformat = new SimpleDateFormat("hh:mm a");
                simpleDateformat.setTimeZone(TimeZone.getDefault());
                String outputDateStr = simpleDateformat.format(dateTime);

                ((ViewHolder) holder).txtWithdrawTime.setText(outputDateStr);
                ((ViewHolder) holder).txtWithdrawDate.setText(formattedDate);

            } catch (Exception e) {
                // After a parse failure, the date and time text views keep their earlier content.
                // The amount is still set below.
                e.printStackTrace();
            }

            ((ViewHolder) holder).txtWithdrawPoint.setText("" + jsonListObj.getAmount());


        } else if (holder instanceof RefreshViewHolder) {
            Log.i(TAG, "onBindViewHolder: " + "jsonListObj " + "RefreshViewHolder : ");
            // The click listener is set again on every bind. Each tap reports the counter value at
            // the time of the tap, not at bind time.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (pageAppendListenerPoster != null) {
                        pageAppendListenerPoster.onPageAppendClick(getPaginationCounter());
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return historyList.size();
    }


    @Override
    public int getItemViewType(int position) {
        // The checks run in order: a null entry gives a loading row, a non-null id equal to
        // Constants.TYPE_REFRESH gives a refresh row, and anything else gives a history row.
        return historyList.get(position) == null ? VIEW_TYPE_LOADING : historyList.get(position) != null && historyList.get(position).getId() != null && historyList.get(position).getId() == Constants.TYPE_REFRESH ? VIEW_TYPE_REFRESH : VIEW_TYPE_ITEM;
    }

    /**
     * Holds the three text views of a history row, filled in onBindViewHolder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtWithdrawDate, txtWithdrawTime, txtWithdrawPoint;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            txtWithdrawDate = itemView.findViewById(R.id.txtWithdrawDate);
            txtWithdrawTime = itemView.findViewById(R.id.txtWithdrawTime);
            txtWithdrawPoint = itemView.findViewById(R.id.txtWithdrawPoint);

        }
    }

    /**
     * Holds the progress bar for placeholder rows. Nothing is bound to it in onBindViewHolder.
     */
    public class LoadingViewHolder extends RecyclerView.ViewHolder {
        ProgressBar loadMore;

        LoadingViewHolder(View itemView) {
            super(itemView);
            loadMore = itemView.findViewById(R.id.loadMore);
        }
    }

    /**
     * btnLoadMore is looked up here, but taps are handled on the whole row view set up in
     * onBindViewHolder.
     */
    class RefreshViewHolder extends RecyclerView.ViewHolder {
        ImageView btnLoadMore;

        RefreshViewHolder(View itemView) {
            super(itemView);
            btnLoadMore = itemView.findViewById(R.id.btnLoadMore);
        }
    }
}
