/*
 * Shows a RecyclerView list of Address items, each drawn through a data-bound row layout.
 * onCreateViewHolder inflates the row, and the holder binds the view found under addressItemRoot.
 * onBindViewHolder then has the holder fetch the item at that position from the base list adapter.
 * The holder turns it into an AddressSummary with the injected factory and pushes that into the
 * binding.
 */
package com.obvador.app.platform.presentation.addressBook.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.obvador.app.platform.LayoutIds;
import com.obvador.app.platform.ViewIds;
import com.obvador.app.platform.databinding.ItemAddressBookBinding;
import com.obvador.app.platform.domain.addressbook.models.Address;
import com.obvador.app.platform.factory.AddressSummaryFactory;
import com.obvador.app.platform.presentation.addressBook.viewModel.AddressSummary;
import com.obvador.app.platform.view.base.BaseListAdapter;

import javax.inject.Inject;

public class AddressBookAdapter extends BaseListAdapter<Address, AddressBookAdapter.AddressViewHolder> {

    private final AddressSummaryFactory factory;

    @Inject
    public AddressBookAdapter(AddressSummaryFactory factory) {
        this.factory = factory;
    }

    @Override
    public void onBindViewHolder(AddressViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public AddressBookAdapter.AddressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AddressBookAdapter.AddressViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(LayoutIds.itemAddressBook, parent, false));
    }

    class AddressViewHolder extends RecyclerView.ViewHolder {
        private final ItemAddressBookBinding binding;

        AddressViewHolder(View view) {
            super(view);
            View aRoot = view.findViewById(ViewIds.addressItemRoot);
            // The cast requires the addressItemRoot view in the row layout to be a LinearLayout;
            // any other view type throws ClassCastException when the row is created.
            binding = (ItemAddressBookBinding) DataBindingUtil.bind((LinearLayout) aRoot);
        }

        private void bind(int position) {
            Address address = getItem(position);

            // A fresh AddressSummary is built on every bind, so a recycled row never keeps the
            // previous item's view model.
            AddressSummary viewModel = factory.create(address);
            binding.setViewModel(viewModel);
            // Applies the new view model at once instead of on the next frame, so a recycled row
            // does not briefly show the previous address.
            binding.executePendingBindings();
        }
    }
}
