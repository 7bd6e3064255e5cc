/*
 * Filters and sorts a set of attributes for display, then drives a view that lists them, marks the
 * one currently tracked and shows a disclaimer and a one-time tip. setAttributes must run before
 * attachView, because attachView and refresh read the attributes array. attachView must also run
 * before refresh, onResume or onVisibilityChanged, since those call into the view. FilterBuilder
 * turns the chosen criteria into a list of predicates, and an attribute survives only if no
 * predicate matches it. Whether the tip was shown is saved in shared preferences so later
 * presenters can skip it.
 */
package com.quatato.trackoption.fragments;

import android.content.Context;
import android.text.TextUtils;

import com.quatato.ServiceLocator;
import com.quatato.android.infrastructure.server.entitys.AttributeData;
import com.quatato.trackoption.TrackOptionManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Set;

class AttributeListPresenter {

    private PropositionsRootListFragment.PropositionsView view;
    AttributeData[] attributes;
    /**
     * Cleared by the first refresh that sees a non-empty list, so the disclaimer and tip are
     * attempted only once per presenter.
     */
    private boolean initialLoad = true;
    private boolean tipShown = false;

    AttributeListPresenter() {
        // Without an app context the flag stays false, so the tip counts as not yet shown.
        if (ServiceLocator.getAppContext() != null) {
            tipShown = ServiceLocator.getAppContext().getSharedPreferences("one_session_params", Context.MODE_PRIVATE)
                .getBoolean("tip_shown", false);
        }
    }

    private void saveTipShown() {
        if (ServiceLocator.getAppContext() != null) {
            ServiceLocator.getAppContext().getSharedPreferences("one_session_params", Context.MODE_PRIVATE)
                .edit().putBoolean("tip_shown", true).apply();
        }
    }

    void trackAttribute(AttributeData attr) {
        TrackOptionManager.getInstance().track(attr);
    }

    public void refresh() {
        // Selection is cleared first, then markSelected is called once for each listed attribute
        // whose id equals the tracked attribute's id.
        view.clearSelection();

        AttributeData current = TrackOptionManager.getInstance().getCurrentAttribute();
        if (current != null) {
            for (AttributeData data : attributes) {
                if (data.getId().equals(current.getId()))
                    view.markSelected();
            }
        }

        // An empty list leaves initialLoad set, so the disclaimer waits for a later refresh that
        // has attributes.
        if (initialLoad && attributes.length != 0) {
            initialLoad = false;
            view.showDisclaimer();
            if (!tipShown) {
                // The preference is written before the overlay appears, but tipShown itself is not
                // updated here; initialLoad is what stops a second attempt in this presenter.
                saveTipShown();
                view.showTipOverlay();
            }
        }
    }

    public void onVisibilityChanged(boolean visible) {
        // Becoming hidden does nothing; only becoming visible re-runs refresh.
        if (visible) {
            refresh();
        }
    }

    public void onResume() {
        view.clearSelection();
        view.refreshList();
    }

    public void setAttributes(AttributeData[] attributes) {
        // Each setter adds one exclusion: disabled attributes, BOOLEAN and NUMERIC types, the four
        // listed names and non-dynamic attributes are dropped, plus the key API check. For
        // example, an attribute named "recognized" is dropped whatever its other fields are.
        AttributeFilter.FilterBuilder builder = new AttributeFilter.FilterBuilder();
        AttributeFilter filter = builder
            .setEnabled(false)
            .setDataTypes("BOOLEAN", "NUMERIC")
            .setNames("customerKey", "inControlGroup", "creationDate", "recognized")
            .setDynamic(false)
            .setKeyApiRequired(true)
            .build();

        attributes = filter.applyFilters(attributes);
        // Sorting ignores case, so "age" comes before "Birthday".
        Arrays.sort(attributes, new Comparator<AttributeData>() {
            @Override
            public int compare(AttributeData a1, AttributeData a2) {
                return a1.getName().compareToIgnoreCase(a2.getName());
            }
        });
        // The field receives the new filtered array, not the caller's array.
        this.attributes = attributes;
    }

    public void attachView(PropositionsRootListFragment.PropositionsView view) {
        this.view = view;
        this.view.setPresenter(this);
        this.view.showAttributes(attributes);

        if (attributes.length == 0)
            view.setEmptyStateVisible(true);
        else view.setEmptyStateVisible(false);
    }

    interface Predicate<T> {
        boolean test(T attr);
    }

    static class AttributeFilter {
        /**
         * Holds exclusion tests. Matching stops at the first predicate that returns true, so their
         * order affects only cost, not the result.
         */
        ArrayList<Predicate<AttributeData>> predicates = new ArrayList<>();

        // Keeps only the attributes that match none of the predicates.
        private AttributeData[] applyFilters(AttributeData[] attributes) {
            ArrayList<AttributeData> result = new ArrayList<>();
            for (AttributeData attr : attributes) {
                boolean add = true;
                for (Predicate<AttributeData> p : predicates) {
                    if (p.test(attr)) {
                        add = false;
                        break;
                    }
                }
                if (add)
                    result.add(attr);
            }

            return result.toArray(new AttributeData[result.size()]);
        }

        void addPredicate(Predicate<AttributeData> p) {
            predicates.add(p);
        }

        private static class NameFilter
                implements Predicate<AttributeData> {
            Set<String> names;

            /**
             * Duplicate names collapse in the set. Matching is case-sensitive, unlike the sort.
             */
            NameFilter(String... names) {
                this.names = new HashSet<>();
                this.names.addAll(Arrays.asList(names));
            }

            @Override
            public boolean test(AttributeData attr) {
                return names.contains(attr.getName());
            }
        }

        private static class DynamicFilter
                implements Predicate<AttributeData> {
            /**
             * A match means the attribute's flag equals this value, so the value passed names the
             * kind to exclude.
             */
            boolean isDynamic;

            DynamicFilter(boolean isDynamic) {
                this.isDynamic = isDynamic;
            }

            @Override
            public boolean test(AttributeData attr) {
                return attr.isDynamic() == isDynamic;
            }
        }

        private static class EnabledFilter
                implements Predicate<AttributeData> {
            boolean isEnabled;

            EnabledFilter(boolean isEnabled) {
                this.isEnabled = isEnabled;
            }

            @Override
            public boolean test(AttributeData attr) {
                return attr.isEnabled() == isEnabled;
            }
        }

        private static class DataTypeFilter
                implements Predicate<AttributeData> {
            Set<String> dataTypes;

            DataTypeFilter(String... types) {
                dataTypes = new HashSet<>();
                dataTypes.addAll(Arrays.asList(types));
            }

            @Override
            public boolean test(AttributeData attr) {
                return dataTypes.contains(attr.getDataType());
            }
        }

        private static class KeyApiFilter
                implements Predicate<AttributeData> {
            @Override
            public boolean test(AttributeData attr) {
                return !TextUtils.isEmpty(attr.getKeyApiName());
            }
        }

        /**
         * Criteria left unset add no predicate. names and dataTypes stay null, and setEnabled and
         * setDynamic raise a separate flag so that passing false still counts as set.
         */
        static class FilterBuilder {

            String[] names;
            boolean enabledFilter = false;
            boolean enabledValue;
            String[] dataTypes;
            boolean keyApiFilter;
            boolean dynamicValue;
            boolean dynamicFilter;

            /**
             * Predicates are added in a fixed order (name, enabled, data type, dynamic, key API),
             * whatever order the setters were called in.
             */
            AttributeFilter build() {
                AttributeFilter filter = new AttributeFilter();
                if (names != null)
                    filter.addPredicate(new NameFilter(names));
                if (enabledFilter)
                    filter.addPredicate(new EnabledFilter(enabledValue));
                if (dataTypes != null)
                    filter.addPredicate(new DataTypeFilter(dataTypes));
                if (dynamicFilter)
                    filter.addPredicate(new DynamicFilter(dynamicValue));
                if (keyApiFilter)
                    filter.addPredicate(new KeyApiFilter());
                return filter;
            }

            FilterBuilder setDynamic(boolean dynamic) {
                dynamicFilter = true;
                dynamicValue = dynamic;
                return this;
            }

            /**
             * Calling with no arguments gives an empty array, which still adds a NameFilter that
             * matches nothing.
             */
            FilterBuilder setNames(String... names) {
                this.names = names;
                return this;
            }

            /**
             * Unlike setEnabled and setDynamic, this boolean is the on/off switch itself, so false
             * adds no predicate.
             */
            FilterBuilder setKeyApiRequired(boolean apiRequired) {
                this.keyApiFilter = apiRequired;
                return this;
            }

            FilterBuilder setEnabled(boolean enabled) {
                this.enabledFilter = true;
                this.enabledValue = enabled;
                return this;
            }

            FilterBuilder setDataTypes(String... dataTypes) {
                this.dataTypes = dataTypes;
                return this;
            }
        }

    }

}
