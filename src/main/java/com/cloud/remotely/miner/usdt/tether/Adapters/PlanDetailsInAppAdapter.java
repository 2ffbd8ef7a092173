/*
 * Shows a list of plan options as cards, one per entry in planList. Each card displays the plan's
 * price, name, speed, withdrawal minimum, validity and image. Tapping a card's buy button sends
 * that row's current position and its plan data to the listener given at construction. currentPlan
 * is set in the constructor and replaced by notifiy, which also redraws every row.
 */
package com.cloud.remotely.miner.usdt.tether.Adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cloud.remotely.miner.usdt.tether.Api_Calling_Response.PlanOption.PlanOptionData;
import com.cloud.remotely.miner.usdt.tether.R;

import java.util.ArrayList;

public class PlanDetailsInAppAdapter extends RecyclerView.Adapter<PlanDetailsInAppAdapter.ViewHolder> {
    Context context;
    ArrayList<PlanOptionData> planList;
    int currentPlan;

    /**
     * Stores the new plan value, then calls notifyDataSetChanged so every visible row is bound
     * again.
     */
    public void notifiy(int currentPlan) {
        this.currentPlan = currentPlan;
        notifyDataSetChanged();
    }


    /**
     * The callback receives the adapter position at the time of the click, together with the plan
     * entry at that position.
     */
    public interface OnTextureForIndexChangeListener {
        void OnUserPlanSelect(int Position, PlanOptionData planOptionData);
    }

    private final OnTextureForIndexChangeListener listener;

    /**
     * planList is kept by reference. Later changes the caller makes to the same list appear only
     * after a notify call such as notifiy.
     */
    public PlanDetailsInAppAdapter(int currentPlan, Context context, ArrayList<PlanOptionData> planList, OnTextureForIndexChangeListener listener) {
        this.context = context;
        this.listener = listener;
        this.planList = planList;
        this.currentPlan = currentPlan;
    }

    @NonNull
    @Override
    public PlanDetailsInAppAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.upgrade_new_item, null);
        return new PlanDetailsInAppAdapter.ViewHolder(view);
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull PlanDetailsInAppAdapter.ViewHolder holder, int position) {

        PlanOptionData data = planList.get(position);
        Log.i("ContentValues", "onBindViewHolder: " + data.toString());
        // The in-app price is tried first. If reading or setting it throws, the card falls back to
        // the plain price.
        try {
            holder.txtForPrice.setText(data.getPriceInApp());

        } catch (Exception e) {
            holder.txtForPrice.setText(data.getPrice());
        }
        holder.txtForPlanName.setText(data.getPlanName());

        holder.txtPlanSpeed.setText("Speed : " + data.getSpeed() + " GH/S");
        holder.txtPlanWithdrawal.setText("Withdrawal : " + data.getMinimumWithdraw());
        holder.txtPlanVaildity.setText("Validity : " + data.getContract() + " Days");
        // Glide loads the image asynchronously into the card's ImageView, using the context passed
        // to the constructor rather than the parent's.
        Glide.with(context).load(data.getImagePath()).into(holder.imagePlanDetails);

        holder.btnBuyNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at click time, not captured at bind time, because rows can
                // shift after binding. getAdapterPosition returns -1 while the holder is being
                // removed, and the pos >= 0 check skips that case.
                int pos = holder.getAdapterPosition();
                    if (listener != null && pos >= 0) {
                        listener.OnUserPlanSelect(pos, planList.get(pos));
                        Log.i("ContentValues", "onClick:789 ");

                    }

            }
        });


    }

    @Override
    public int getItemCount() {
        return planList.size();
    }

    /**
     * Looks up each card's views once when the row is inflated, so binding does not repeat the
     * findViewById calls.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView txtForPlanName;
        private final TextView txtForPrice;
        private final TextView txtPlanSpeed;
        private final TextView txtPlanWithdrawal, txtPlanVaildity, btnBuyNow;
        private final RelativeLayout layMain;
        private final ImageView imagePlanDetails;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            txtForPlanName = itemView.findViewById(R.id.txtPlanName);
            txtForPrice = itemView.findViewById(R.id.txtPlanPrice);
            txtPlanSpeed = itemView.findViewById(R.id.txtPlanSpeed);
            txtPlanWithdrawal = itemView.findViewById(R.id.txtPlanWithdrawal);
            txtPlanVaildity = itemView.findViewById(R.id.txtPlanVaildity);
            btnBuyNow = itemView.findViewById(R.id.btnBuyNow);
            layMain = itemView.findViewById(R.id.layMain);
            imagePlanDetails = itemView.findViewById(R.id.PlanImage);

        }
    }
}
