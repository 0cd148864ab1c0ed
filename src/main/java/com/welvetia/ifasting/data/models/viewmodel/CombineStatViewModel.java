package com.welvetia.ifasting.data.models.viewmodel;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * The weight and fasting stat rows of one period, loaded together.
 */
@Getter
@AllArgsConstructor
public class CombineStatViewModel {

    private List<? extends AbstractWeightStatViewModel> weightStatViewModels;
    private List<? extends AbstractFastsStatViewModel> fastsStatViewModels;
}
