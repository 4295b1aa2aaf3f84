/*
 * Abstract base shared by estimate productions such as PparameterEstimateEnthalpy and
 * PparameterEstimatePreExp, with attribute counts taken from Init.
 */
package react.parameterestimation;

import common.Node;

/** Nonterminal react:parameterestimation:ParameterEstimate, a declared parameter to estimate. */
public abstract class NParameterEstimate extends Node {
	public static final int num_inh_attrs = Init.count_inh__ON__react_parameterestimation_ParameterEstimate;
	public static final int num_syn_attrs = Init.count_syn__ON__react_parameterestimation_ParameterEstimate;
	/**
	 * One name table serves all subclasses; its length is fixed when the class loads.
	 */
	public static final String[] occurs_inh = new String[num_inh_attrs];
	public String[] getOccursInh() { return occurs_inh; }
}
