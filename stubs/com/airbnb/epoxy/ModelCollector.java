// Stand-in for Epoxy's ModelCollector: something models are added to.
package com.airbnb.epoxy;

public interface ModelCollector {
    void add(EpoxyModel<?> model);
}
