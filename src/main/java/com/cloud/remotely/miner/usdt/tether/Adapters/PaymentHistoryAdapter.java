/*
 * Shows payment history rows in one of three layouts chosen by each item's status: 0 is rejected
 * and also shows a reason, 1 is pending, and 2 is success. getItemViewType maps the status to a
 * view type, onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder
 * casts the holder back by the same status. Each row shows updatedAt as a date and a 12-hour time,
 * plus the plan price prefixed with "$". The adapter keeps the caller's list itself, so later
 * changes to it appear once the caller notifies the adapter.
 */
package com.cloud.remotely.miner.usdt.tether.Adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cloud.remotely.miner.usdt.tether.Api_Calling_Response.PaymentHistory.PaymentHistoryDataItem;
import com.cloud.remotely.miner.usdt.tether.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

public class PaymentHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private ArrayList<PaymentHistoryDataItem> historyItems = new ArrayList<>();
    private static final String TAG = "LeaderBoardAdapter";
    /**
     * View-type ids, separate from status codes: status 0 maps to VIEW_TYPE_REJECT (0), 1 to
     * VIEW_TYPE_PENDING (1) and 2 to VIEW_TYPE_SUCCESS (2).
     */
    private final int VIEW_TYPE_PENDING = 1;
    private final int VIEW_TYPE_SUCCESS = 2;
    private final int VIEW_TYPE_REJECT = 0;
    /**
     * Stores the given list reference, replacing the empty list from the field initializer; a null
     * argument would make getItemCount throw.
     */
    public PaymentHistoryAdapter(Context context, ArrayList<PaymentHistoryDataItem> historyItems) {
        this.context = context;
        this.historyItems = historyItems;
    }


    @SuppressLint("InflateParams")
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // viewType comes from getItemViewType, which only returns the three constants compared
        // here.
        if (viewType == VIEW_TYPE_PENDING) {

            // Load the layout for the pending item
            view = LayoutInflater.from(context).inflate(R.layout.payment_item_pending, parent, false);

            return new PendingViewHolder(view);
        } else if (viewType == VIEW_TYPE_SUCCESS) {
            // Load the layout for the successful item
            view = LayoutInflater.from(context).inflate(R.layout.payment_item, parent, false);

            return new SuccessViewHolder(view);
        }
        else if (viewType == VIEW_TYPE_REJECT) {
            // Load the layout for the rejected item
            view = LayoutInflater.from(context).inflate(R.layout.payment_item_reject, parent, false);

            return new RejectViewHolder(view);
        } else {
            return null;
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {


        // The status picks which holder class to cast to, so this relies on getItemViewType having
        // chosen the layout from the same status of the same item.
        PaymentHistoryDataItem object = historyItems.get(position);
        if (object.getStatus() == 0) {
            try {
                final String dateStr = object.getUpdatedAt();

                // 'Z' is quoted, so it matches a literal letter and is not read as a zone; the
                // zone is set to UTC instead. Date and time are both shown in the device zone.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd\'T\'HH:mm:ss.SSS\'Z\'");
                sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
                final Date date = sdf.parse(dateStr);
                // This formatter has no zone set, so it uses the device default zone. Example:
                // 20:00Z on a UTC+05:30 device shows the next calendar day's date, matching the
                // 01:30 AM time.
                final String createdDate = new SimpleDateFormat("dd/MM/yyyy").format(date);

                // The second parse reads the same string as UTC, and formatter2 converts it to the
                // device zone. Example: a time of 10:30:00.000Z on a UTC+05:30 device shows 04:00 PM.
                final Date sch_time_first = sdf.parse(dateStr);
                final SimpleDateFormat formatter2 = new SimpleDateFormat("hh:mm a");
                formatter2.setTimeZone(TimeZone.getDefault());
                final String schedule_time_in_24_hr_format_second = formatter2.format(sch_time_first);

                ((RejectViewHolder) holder).tvDate.setText(createdDate + " | " + schedule_time_in_24_hr_format_second);
                ((RejectViewHolder) holder).tvAmount.setText("$" + object.getPlanPrice());
                ((RejectViewHolder) holder).tvReason.setText(object.getDescription().toString());
            } catch (ParseException e) {
                // A timestamp that does not match the pattern is rethrown unchecked, which ends
                // the bind with that exception.
                throw new RuntimeException(e);
            }
        } else if (object.getStatus() == 1) {
            // Pending rows use the same timestamp handling as rejected rows, but show no reason.
            try {
                final String dateStr = object.getUpdatedAt();

                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd\'T\'HH:mm:ss.SSS\'Z\'");
                sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
                final Date date = sdf.parse(dateStr);
                final String createdDate = new SimpleDateFormat("dd/MM/yyyy").format(date);

                final Date sch_time_first = sdf.parse(dateStr);
                final SimpleDateFormat formatter2 = new SimpleDateFormat("hh:mm a");
                formatter2.setTimeZone(TimeZone.getDefault());
                final String schedule_time_in_24_hr_format_second = formatter2.format(sch_time_first);

                ((PendingViewHolder) holder).tvDate.setText(createdDate + " | " + schedule_time_in_24_hr_format_second);
                ((PendingViewHolder) holder).tvAmount.setText("$" + object.getPlanPrice());

            } catch (ParseException e) {
                throw new RuntimeException(e);
            }
        } else if (object.getStatus() == 2) {
            try {
                final String dateStr = object.getUpdatedAt();

                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd\'T\'HH:mm:ss.SSS\'Z\'");
                sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
                final Date date = sdf.parse(dateStr);
                final String createdDate = new SimpleDateFormat("dd/MM/yyyy").format(date);

                final Date sch_time_first = sdf.parse(dateStr);
                final SimpleDateFormat formatter2 = new SimpleDateFormat("hh:mm a");
                formatter2.setTimeZone(TimeZone.getDefault());
                final String schedule_time_in_24_hr_format_second = formatter2.format(sch_time_first);

                ((SuccessViewHolder) holder).tvDate.setText(createdDate + " | " + schedule_time_in_24_hr_format_second);
                ((SuccessViewHolder) holder).tvAmount.setText("$" + object.getPlanPrice());
            } catch (ParseException e) {
                throw new RuntimeException(e);
            }
        }

    }

    /**
     * Any status outside 0, 1 and 2 falls back to the pending layout.
     */
    @Override
    public int getItemViewType(int position) {
        if (historyItems.get(position).getStatus() == 0) {
            return VIEW_TYPE_REJECT;
        } else  if (historyItems.get(position).getStatus() == 1) {
            return VIEW_TYPE_PENDING;
        } else if (historyItems.get(position).getStatus() == 2){
            return VIEW_TYPE_SUCCESS;
        } else {
            return VIEW_TYPE_PENDING;
        }
    }

    @Override
    public int getItemCount() {
        return historyItems.size();
    }


    /**
     * Holds the date and amount views of the pending layout; SuccessViewHolder below looks up the
     * same ids in its own layout.
     */
    public class PendingViewHolder extends RecyclerView.ViewHolder {
        TextView tvDate, tvAmount;
        public PendingViewHolder(View itemView) {
            super(itemView);

            tvAmount = itemView.findViewById(R.id.tvAmount);
            tvDate = itemView.findViewById(R.id.tvDate);
        }

    }
    public class SuccessViewHolder extends RecyclerView.ViewHolder {
        TextView tvDate, tvAmount;
        public SuccessViewHolder(View itemView) {
            super(itemView);

            tvAmount = itemView.findViewById(R.id.tvAmount);
            tvDate = itemView.findViewById(R.id.tvDate);
        }

    }

    /**
     * Adds tvReason, which is filled from the item's description.
     */
    public class RejectViewHolder extends RecyclerView.ViewHolder {
        TextView tvDate, tvAmount, tvReason;
        public RejectViewHolder(View itemView) {
            super(itemView);

            tvAmount = itemView.findViewById(R.id.tvAmount);
            tvDate = itemView.findViewById(R.id.tvDate);
            tvReason = itemView.findViewById(R.id.tvReason);
        }

    }


}
