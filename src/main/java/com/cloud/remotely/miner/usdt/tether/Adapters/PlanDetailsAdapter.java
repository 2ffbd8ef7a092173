/*
 * Shows plan options as upgrade_item rows with name, price, speed and an image loaded with Glide.
 * A tapped row's current position and plan are passed to the listener given at construction. The
 * price text depends on each plan's category: the India category id shows a rupee-prefixed
 * getPrice, and other categories show getPriceInApp.
 */
package com.cloud.remotely.miner.usdt.tether.Adapters;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cloud.remotely.miner.usdt.tether.Api_Calling_Response.PlanOption.PlanOptionData;
import com.cloud.remotely.miner.usdt.tether.R;
import com.cloud.remotely.miner.usdt.tether.Utils.Constants;

import java.util.ArrayList;

@SuppressLint("UseCompatLoadingForDrawables")
public class PlanDetailsAdapter extends RecyclerView.Adapter<PlanDetailsAdapter.ViewHolder> {

    Context context;
    ArrayList<PlanOptionData> planList;
    private final OnTextureForIndexChangeListener listener;

    public PlanDetailsAdapter(Context context, ArrayList<PlanOptionData> planList, OnTextureForIndexChangeListener listener) {
        this.context = context;
        this.listener = listener;
        this.planList = planList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with a null parent means the row root's layout_ attributes are not applied
        // from the RecyclerView.
        View viewPlanDetail = LayoutInflater.from(parent.getContext()).inflate(R.layout.upgrade_item, null);

        return new ViewHolder(viewPlanDetail);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        PlanOptionData localData = planList.get(position);

        // The category string must be numeric; any other value makes parseInt throw during
        // binding.
        int dataValue = Integer.parseInt(localData.getCategory());

        // The India category shows the rupee sign before getPrice; every other category shows
        // getPriceInApp as given.
        if (dataValue == Constants.INDIA_PURCHASE_CATEGORY_ID) {
            String priceSymbol = "\u20B9";
            holder.txtForPrice.setText(priceSymbol + localData.getPrice());
        } else {
            holder.txtForPrice.setText(localData.getPriceInApp());
        }

        Log.i(ContentValues.TAG, "onBindViewHolder: " + dataValue);
        holder.txtForPlanName.setText(localData.getPlanName());
        Log.i(ContentValues.TAG, "onBindViewHolder: " + localData.getPlanName());
        holder.txtPlanSpeed.setText("Speed : " + localData.getSpeed());
        Glide
                .with(context)
                .load(localData.getImagePath())
                .into(holder.imagePlanDetails);

        // The position is read again at click time with getAdapterPosition, so it stays correct
        // after items move; NO_POSITION (-1) fails the check and the click is dropped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (listener != null && position >= 0) {
                    listener.OnUserPlanSelect(position, planList.get(position));
                    Log.i(ContentValues.TAG, "onClick:789 ");
                }

            }
        });
    }


    @Override
    public int getItemCount() {
        return planList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView txtForPlanName;
        private final TextView txtForPrice;
        private final TextView txtPlanSpeed;
        private final ImageView imagePlanDetails;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            txtForPlanName = itemView.findViewById(R.id.txtPlanName);
            txtForPrice = itemView.findViewById(R.id.txtPlanPrice);
            txtPlanSpeed=itemView.findViewById(R.id.txtPlanSpeed);
            imagePlanDetails = itemView.findViewById(R.id.PlanImage);
        }
    }



    /**
     * Callback for a plan tap, receiving the adapter position and the PlanOptionData at that
     * position.
     */
    public interface OnTextureForIndexChangeListener {
        void OnUserPlanSelect(int PlanPosition, PlanOptionData planOption);

    }

}
