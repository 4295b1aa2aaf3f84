/*
 * Builds the tree node for one reaction-rule production with twelve children: three leading
 * terminals, eight sub-constructs and a closing terminal. All attribute evaluators live in static
 * Lazy tables shared by every instance; they stay null until initProductionAttributeDefinitions
 * fills them. That method derives a local id by prefixing the rule name with "Rt_", passes it to
 * every sub-construct as its reaction type, and threads an environment from the declarations
 * child's definitions into most siblings. It then assembles the generated text from the children's
 * translations. Errors form a collection attribute: a base list of the children's errors plus
 * pieces checking duplicate names, charge, unpaired electrons, valency and intramolecular
 * reactions.
 */
package react;

import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.PatternLazy;
import common.StringCatter;
import common.TerminalRecord;
import common.Thunk;
import common.Util;
import common.exceptions.SilverInternalError;

import core.Pappend;
import core.Pcons;
import core.PlistLength;
import core.Pnil;
import core.PsortBy;

import react.env.NMessage;
import react.env.Perr;
import react.env.Pwrn;

public final class Prule extends NRule {
/**
 * Position of each child; getChild, getChildLazy, childTypes and the Factory all use this same
 * order.
 */
public static final int i__G_11 = 0;
public static final int i_name = 1;
public static final int i__G_9 = 2;
public static final int i_d = 3;
public static final int i_c = 4;
public static final int i_s = 5;
public static final int i_p = 6;
public static final int i_ai = 7;
public static final int i_cost = 8;
public static final int i_rank = 9;
public static final int i_kin = 10;
public static final int i__G_0 = 11;
/**
 * Expected type per position: terminals sit at 0, 1, 2 and 11, and nonterminals at 3 through 10.
 */
public static final Class<?> [] childTypes = {TerminalRecord.class,TerminalRecord.class,TerminalRecord.class,NDeclarations.class,NReactantConstraints.class,NTransformations.class,NProductConstraints.class,NAdditionalInformation.class,NRuleCost.class,NRuleRank.class,NMinKinetics.class,TerminalRecord.class};
/**
 * Local attribute slots, sized by a count held in Init; this class fills the id and wrnorerr
 * slots.
 */
public static final int num_local_attrs = Init.count_local__ON__react_rule;
public static final String[] occurs_local = new String[num_local_attrs];
/**
 * Kept only so that getForwardInheritedAttributes has a table to read, since this production never
 * forwards.
 */
public static final Lazy[] forwardInheritedAttributes = new Lazy[NRule.num_inh_attrs];
public static final Lazy[] synthesizedAttributes = new Lazy[NRule.num_syn_attrs];
/**
 * One row per child, but rows are allocated only for the eight nonterminal children, so
 * getChildInheritedAttributes returns null for the terminal positions 0, 1, 2 and 11.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[12][];static {
childInheritedAttributes[i_d] = new Lazy[NDeclarations.num_inh_attrs];
childInheritedAttributes[i_c] = new Lazy[NReactantConstraints.num_inh_attrs];
childInheritedAttributes[i_s] = new Lazy[NTransformations.num_inh_attrs];
childInheritedAttributes[i_p] = new Lazy[NProductConstraints.num_inh_attrs];
childInheritedAttributes[i_ai] = new Lazy[NAdditionalInformation.num_inh_attrs];
childInheritedAttributes[i_cost] = new Lazy[NRuleCost.num_inh_attrs];
childInheritedAttributes[i_rank] = new Lazy[NRuleRank.num_inh_attrs];
childInheritedAttributes[i_kin] = new Lazy[NMinKinetics.num_inh_attrs];
}
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy [num_local_attrs][];
/**
 * Each child field starts as whatever the constructor received; its getter stores the result of
 * Util.demand back into the field, so later reads return the stored value.
 */
private Object child_keyword;
private Object child_name;
private Object child_separator;
private Object child_d;
private Object child_c;
private Object child_s;
private Object child_p;
private Object child_ai;
private Object child_cost;
private Object child_rank;
private Object child_kin;
private Object child_terminator;
/**
 * Children are stored without being demanded; the location annotation goes to NRule.
 */
public Prule(final Object c_keyword, final Object c_name, final Object c_separator, final Object c_d, final Object c_c, final Object c_s, final Object c_p, final Object c_ai, final Object c_cost, final Object c_rank, final Object c_kin, final Object c_terminator, final Object a_core_location) {
super( a_core_location);
this.child_keyword = c_keyword;
this.child_name = c_name;
this.child_separator = c_separator;
this.child_d = c_d;
this.child_c = c_c;
this.child_s = c_s;
this.child_p = c_p;
this.child_ai = c_ai;
this.child_cost = c_cost;
this.child_rank = c_rank;
this.child_kin = c_kin;
this.child_terminator = c_terminator;
}
/**
 * Same pattern as every getter below: demand the field, write the result back, then cast it to the
 * child type expected at that position.
 */
public final TerminalRecord getChild__G_11() {
return (TerminalRecord)(this.child_keyword = Util.demand( this.child_keyword ));
}
public final TerminalRecord getChild_name() {
return (TerminalRecord)(this.child_name = Util.demand( this.child_name ));
}
public final TerminalRecord getChild__G_9() {
return (TerminalRecord)(this.child_separator = Util.demand( this.child_separator ));
}
public final NDeclarations getChild_d() {
return (NDeclarations)(this.child_d = Util.demand( this.child_d ));
}
public final NReactantConstraints getChild_c() {
return (NReactantConstraints)(this.child_c = Util.demand( this.child_c ));
}
public final NTransformations getChild_s() {
return (NTransformations)(this.child_s = Util.demand( this.child_s ));
}
public final NProductConstraints getChild_p() {
return (NProductConstraints)(this.child_p = Util.demand( this.child_p ));
}
public final NAdditionalInformation getChild_ai() {
return (NAdditionalInformation)(this.child_ai = Util.demand( this.child_ai ));
}
public final NRuleCost getChild_cost() {
return (NRuleCost)(this.child_cost = Util.demand( this.child_cost ));
}
public final NRuleRank getChild_rank() {
return (NRuleRank)(this.child_rank = Util.demand( this.child_rank ));
}
public final NMinKinetics getChild_kin() {
return (NMinKinetics)(this.child_kin = Util.demand( this.child_kin ));
}
public final TerminalRecord getChild__G_0() {
return (TerminalRecord)(this.child_terminator = Util.demand( this.child_terminator ));
}
/**
 * Demands the child at the given position; any index outside 0..11 yields null rather than an
 * exception.
 */
@Override
public Object getChild(final int index) {
switch(index) {
case 0:
return this.getChild__G_11();
case 1:
return this.getChild_name();
case 2:
return this.getChild__G_9();
case 3:
return this.getChild_d();
case 4:
return this.getChild_c();
case 5:
return this.getChild_s();
case 6:
return this.getChild_p();
case 7:
return this.getChild_ai();
case 8:
return this.getChild_cost();
case 9:
return this.getChild_rank();
case 10:
return this.getChild_kin();
case 11:
return this.getChild__G_0();
default:
return null;
}
}
/**
 * Returns the field exactly as it is currently stored, without demanding it; once the matching
 * getter has run, this is the demanded value.
 */
@Override
public Object getChildLazy(final int index) {
switch(index) {
case 0:
return this.child_keyword;
case 1:
return this.child_name;
case 2:
return this.child_separator;
case 3:
return this.child_d;
case 4:
return this.child_c;
case 5:
return this.child_s;
case 6:
return this.child_p;
case 7:
return this.child_ai;
case 8:
return this.child_cost;
case 9:
return this.child_rank;
case 10:
return this.child_kin;
case 11:
return this.child_terminator;
default:
return null;
}
}
/**
 * Must agree with childTypes and the childInheritedAttributes row count, which are both 12.
 */
@Override
public final int getNumberOfChildren() {
return 12;
}
@Override
public Lazy getSynthesized(final int index) {
return synthesizedAttributes[index];
}
@Override
public Lazy[] getLocalInheritedAttributes(final int key) {
return localInheritedAttributes[key];
}
@Override
public Lazy[] getChildInheritedAttributes(final int key) {
return childInheritedAttributes[key];
}
/**
 * Because this returns false, evalForward is never expected to run, and it throws
 * SilverInternalError if it is called anyway.
 */
@Override
public boolean hasForward() {
return false;
}
@Override
public Node evalForward(final DecoratedNode context) {
throw new SilverInternalError("Production react:rule erroneously claimed to forward");
}
@Override
public Lazy getForwardInheritedAttributes(final int index) {
return forwardInheritedAttributes[index];
}
@Override
public Lazy getLocal(final int key) {
return localAttributes[key];
}
@Override
public final int getNumberOfLocalAttrs() {
return num_local_attrs;
}
@Override
public final String getNameOfLocalAttr(final int index) {
return occurs_local[index];
}
@Override
public String getName() {
return "react:rule";
}
/**
 * Fills the shared evaluator tables; each Lazy receives the decorated node as context, so one
 * evaluator serves all rule instances.
 */
static void initProductionAttributeDefinitions() {
// Local id: a rule named foo gives "Rt_foo"; it is used as the reaction type and throughout the
// translation.
localAttributes[Init.id__ON__react_rule] = new Lazy () {
public final Object eval(final DecoratedNode context) {
return new StringCatter(new StringCatter("Rt_"), ((TerminalRecord)context.childAsIs(Prule.i_name)).lexeme);
}
};
// Pretty-print output is exactly the declarations child's pp; the other children do not
// contribute.
synthesizedAttributes[Init.react_pp__ON__react_Rule] = new Lazy () {
public final Object eval(final DecoratedNode context) {
return (StringCatter)context.childDecorated(Prule.i_d).synthesized(Init.react_pp__ON__react_Declarations);
}
};
// The null check lets whichever registration runs first create the errors collection, and every
// later block repeats it. This block sets the base, which the addPiece calls further down add to.
if(Prule.synthesizedAttributes[Init.react_errors__ON__react_Rule] == null) Prule.synthesizedAttributes[Init.react_errors__ON__react_Rule] = new CAerrors(Init.react_errors__ON__react_Rule);
((CollectionAttribute)Prule.synthesizedAttributes[Init.react_errors__ON__react_Rule]).setBase(new Lazy () {
public final Object eval(final DecoratedNode context) {
// Base errors chain the children's lists in the order declarations, transformations, reactant
// constraints, product constraints, additional info, cost, rank. Each tail is wrapped in a Thunk,
// so a list is only demanded when append reaches it.
return Pappend.invoke(context.childDecoratedSynthesizedLazy(Prule.i_d,Init.react_errors__ON__react_Declarations), new Thunk<Object>(context) {
public final Object doEval() {
return Pappend.invoke(this.context.childDecoratedSynthesizedLazy(Prule.i_s,Init.react_errors__ON__react_Transformations), new Thunk<Object>(this.context) {
public final Object doEval() {
return Pappend.invoke(this.context.childDecoratedSynthesizedLazy(Prule.i_c,Init.react_errors__ON__react_ReactantConstraints), new Thunk<Object>(this.context) {
public final Object doEval() {
return Pappend.invoke(this.context.childDecoratedSynthesizedLazy(Prule.i_p,Init.react_errors__ON__react_ProductConstraints), new Thunk<Object>(this.context) {
public final Object doEval() {
return Pappend.invoke(this.context.childDecoratedSynthesizedLazy(Prule.i_ai,Init.react_errors__ON__react_AdditionalInformation), new Thunk<Object>(this.context) {
public final Object doEval() {
return Pappend.invoke(this.context.childDecoratedSynthesizedLazy(Prule.i_cost,Init.react_errors__ON__react_RuleCost), this.context.childDecoratedSynthesizedLazy(Prule.i_rank,Init.react_errors__ON__react_RuleRank));
}
});
}
});
}
});
}
});
}
});
}
});
// Every nonterminal child receives the same local id as reactionType, so each sub-construct can
// refer to the rule's generated name.
childInheritedAttributes[Prule.i_d][Init.react_reactionType__ON__react_Declarations] = new Lazy() {
public final Object eval(final DecoratedNode context) {
return (StringCatter)context.localAsIs(Init.id__ON__react_rule);
}
};
childInheritedAttributes[Prule.i_s][Init.react_reactionType__ON__react_Transformations] = new Lazy() {
public final Object eval(final DecoratedNode context) {
return (StringCatter)context.localAsIs(Init.id__ON__react_rule);
}
};
childInheritedAttributes[Prule.i_c][Init.react_reactionType__ON__react_ReactantConstraints] = new Lazy() {
public final Object eval(final DecoratedNode context) {
return (StringCatter)context.localAsIs(Init.id__ON__react_rule);
}
};
childInheritedAttributes[Prule.i_p][Init.react_reactionType__ON__react_ProductConstraints] = new Lazy() {
public final Object eval(final DecoratedNode context) {
return (StringCatter)context.localAsIs(Init.id__ON__react_rule);
}
};
childInheritedAttributes[Prule.i_ai][Init.react_reactionType__ON__react_AdditionalInformation] = new Lazy() {
public final Object eval(final DecoratedNode context) {
return (StringCatter)context.localAsIs(Init.id__ON__react_rule);
}
};
childInheritedAttributes[Prule.i_cost][Init.react_reactionType__ON__react_RuleCost] = new Lazy() {
public final Object eval(final DecoratedNode context) {
return (StringCatter)context.localAsIs(Init.id__ON__react_rule);
}
};
childInheritedAttributes[Prule.i_rank][Init.react_reactionType__ON__react_RuleRank] = new Lazy() {
public final Object eval(final DecoratedNode context) {
return (StringCatter)context.localAsIs(Init.id__ON__react_rule);
}
};
childInheritedAttributes[Prule.i_kin][Init.react_reactionType__ON__react_MinKinetics] = new Lazy() {
public final Object eval(final DecoratedNode context) {
return (StringCatter)context.localAsIs(Init.id__ON__react_rule);
}
};
// For a rule named foo, the text is "\n  Reactiontype Rt_foo;\n" followed by the translations of
// d, c, s, p, ai, cost, rank and kin, then "  Rt_foo.setRuleName(\"foo\");\n
// Rtypelist.push_back(Rt_foo); \n". Reactant constraints come before transformations here, unlike
// in the errors base.
synthesizedAttributes[Init.react_translation__ON__react_Rule] = new Lazy () {
public final Object eval(final DecoratedNode context) {
return new StringCatter(new StringCatter("\n"), new StringCatter(new StringCatter("  Reactiontype "), new StringCatter((StringCatter)context.localAsIs(Init.id__ON__react_rule), new StringCatter(new StringCatter(";\n"), new StringCatter((StringCatter)context.childDecorated(Prule.i_d).synthesized(Init.react_translation__ON__react_Declarations), new StringCatter((StringCatter)context.childDecorated(Prule.i_c).synthesized(Init.react_translation__ON__react_ReactantConstraints), new StringCatter((StringCatter)context.childDecorated(Prule.i_s).synthesized(Init.react_translation__ON__react_Transformations), new StringCatter((StringCatter)context.childDecorated(Prule.i_p).synthesized(Init.react_translation__ON__react_ProductConstraints), new StringCatter((StringCatter)context.childDecorated(Prule.i_ai).synthesized(Init.react_translation__ON__react_AdditionalInformation), new StringCatter((StringCatter)context.childDecorated(Prule.i_cost).synthesized(Init.react_translation__ON__react_RuleCost), new StringCatter((StringCatter)context.childDecorated(Prule.i_rank).synthesized(Init.react_translation__ON__react_RuleRank), new StringCatter((StringCatter)context.childDecorated(Prule.i_kin).synthesized(Init.react_translation__ON__react_MinKinetics), new StringCatter(new StringCatter("  "), new StringCatter((StringCatter)context.localAsIs(Init.id__ON__react_rule), new StringCatter(new StringCatter(".setRuleName(\""), new StringCatter(((TerminalRecord)context.childAsIs(Prule.i_name)).lexeme, new StringCatter(new StringCatter("\");\n"), new StringCatter(new StringCatter("  Rtypelist.push_back("), new StringCatter((StringCatter)context.localAsIs(Init.id__ON__react_rule), new StringCatter("); \n"))))))))))))))))))));
}
};
// Declaration text comes only from declarations, reactant constraints and product constraints, in
// that order.
synthesizedAttributes[Init.react_transdcls__ON__react_Rule] = new Lazy () {
public final Object eval(final DecoratedNode context) {
return new StringCatter((StringCatter)context.childDecorated(Prule.i_d).synthesized(Init.react_transdcls__ON__react_Declarations), new StringCatter((StringCatter)context.childDecorated(Prule.i_c).synthesized(Init.react_transdcls__ON__react_ReactantConstraints), (StringCatter)context.childDecorated(Prule.i_p).synthesized(Init.react_transdcls__ON__react_ProductConstraints)));
}
};
// The declarations child sees the rule's environment extended with its own defs, through PaddEnv.
// Both arguments are passed lazily.
childInheritedAttributes[Prule.i_d][Init.react_env__ON__react_Declarations] = new Lazy() {
public final Object eval(final DecoratedNode context) {
return PaddEnv.invoke(context.childDecoratedSynthesizedLazy(Prule.i_d,Init.react_defs__ON__react_Declarations), context.contextInheritedLazy(Init.react_env__ON__react_Rule));
}
};
// Reactant constraints, transformations and additional info reuse the declarations child's
// extended environment by reading that child's inherited env, so all three see the rule's declared
// names.
childInheritedAttributes[Prule.i_c][Init.react_env__ON__react_ReactantConstraints] = new Lazy() {
public final Object eval(final DecoratedNode context) {
return (DecoratedNode)context.childDecorated(Prule.i_d).inherited(Init.react_env__ON__react_Declarations);
}
};
childInheritedAttributes[Prule.i_s][Init.react_env__ON__react_Transformations] = new Lazy() {
public final Object eval(final DecoratedNode context) {
return (DecoratedNode)context.childDecorated(Prule.i_d).inherited(Init.react_env__ON__react_Declarations);
}
};
// Product constraints get the rule's incoming environment unchanged, without the declarations
// added by PaddEnv.
childInheritedAttributes[Prule.i_p][Init.react_env__ON__react_ProductConstraints] = new Lazy() {
public final Object eval(final DecoratedNode context) {
return (DecoratedNode)context.inherited(Init.react_env__ON__react_Rule);
}
};
childInheritedAttributes[Prule.i_ai][Init.react_env__ON__react_AdditionalInformation] = new Lazy() {
public final Object eval(final DecoratedNode context) {
return (DecoratedNode)context.childDecorated(Prule.i_d).inherited(Init.react_env__ON__react_Declarations);
}
};
// Contributes a one-element list holding a PruleDef built from the rule name and this decorated
// node.
synthesizedAttributes[Init.react_defs__ON__react_Rule] = new Lazy () {
public final Object eval(final DecoratedNode context) {
return Pcons.invoke(new Thunk<Object>(context) {
public final Object doEval() {
return new PruleDef(((TerminalRecord)this.context.childAsIs(Prule.i_name)).lexeme,this.context);
}
}, new Thunk<Object>(context) {
public final Object doEval() {
return Pnil.invoke();
}
});
}
};
// Duplicate-name check: it looks up the rule name in the incoming environment and reports an error
// only when more than one entry comes back. A count of 1 passes; two rules named foo give 2 and
// produce "A reaction rule by the name foo already exists."
if(Prule.synthesizedAttributes[Init.react_errors__ON__react_Rule] == null) Prule.synthesizedAttributes[Init.react_errors__ON__react_Rule] = new CAerrors(Init.react_errors__ON__react_Rule);
((CollectionAttribute)Prule.synthesizedAttributes[Init.react_errors__ON__react_Rule]).addPiece(new Lazy () {
public final Object eval(final DecoratedNode context) {
return PlistLength.invoke(new Thunk<Object>(context) {
public final Object doEval() {
return PlookupRule.invoke(this.context.contextInheritedLazy(Init.react_env__ON__react_Rule),((TerminalRecord)this.context.childAsIs(Prule.i_name)).lexeme);
}
}).intValue() > 1 ? Pcons.invoke(new Thunk<Object>(context) {
public final Object doEval() {
return new Perr(new Thunk<Object>(this.context) {
public final Object doEval() {
return ((NRule)this.context.undecorate()).getAnno_core_location();
}
}, new Thunk<Object>(this.context) {
public final Object doEval() {
return new StringCatter(new StringCatter("A reaction rule by the name "), new StringCatter(((TerminalRecord)this.context.childAsIs(Prule.i_name)).lexeme, new StringCatter(" already exists.")));
}
});
}
}, new Thunk<Object>(context) {
public final Object doEval() {
return Pnil.invoke();
}
}) : Pnil.invoke();
}
});
if(Prule.synthesizedAttributes[Init.react_errors__ON__react_Rule] == null) Prule.synthesizedAttributes[Init.react_errors__ON__react_Rule] = new CAerrors(Init.react_errors__ON__react_Rule);
((CollectionAttribute)Prule.synthesizedAttributes[Init.react_errors__ON__react_Rule]).addPiece(new Lazy () {
public final Object eval(final DecoratedNode context) {
return !((Integer)context.childDecorated(Prule.i_s).synthesized(Init.react_chargeDelta__ON__react_Transformations)).equals(Integer.valueOf(0)) ? Pcons.invoke(new Thunk<Object>(context) {
public final Object doEval() {
return new Perr(new Thunk<Object>(this.context) {
public final Object doEval() {
return ((NRule)this.context.undecorate()).getAnno_core_location();
}
}, new Thunk<Object>(this.context) {
public final Object doEval() {
return new StringCatter(new StringCatter("Reaction rule "), new StringCatter(((TerminalRecord)this.context.childAsIs(Prule.i_name)).lexeme, new StringCatter(" does not conserve charge!")));
}
});
}
}, new Thunk<Object>(context) {
public final Object doEval() {
return Pnil.invoke();
}
}) : Pnil.invoke();
}
});
// Picks the message constructor for the unpaired-electron check: a warning factory when the
// declarations contain a composite, otherwise an error factory.
Prule.localAttributes[Init.wrnorerr__ON__react_rule] = new Lazy () {
public final Object eval(final DecoratedNode context) {
return ((Boolean)context.childDecorated(Prule.i_d).synthesized(Init.react_containsComposite__ON__react_Declarations)).booleanValue() ? Pwrn.factory : Perr.factory;
}
};
if(Prule.synthesizedAttributes[Init.react_errors__ON__react_Rule] == null) Prule.synthesizedAttributes[Init.react_errors__ON__react_Rule] = new CAerrors(Init.react_errors__ON__react_Rule);
((CollectionAttribute)Prule.synthesizedAttributes[Init.react_errors__ON__react_Rule]).addPiece(new Lazy () {
public final Object eval(final DecoratedNode context) {
// Reports only when PisIntOdd holds for the transformations' unpairedElectronDelta. The message is
// built through the factory stored in wrnorerr, with location and text as children and no
// annotations.
return PisIntOdd.invoke(context.childDecoratedSynthesizedLazy(Prule.i_s,Init.react_unpairedElectronDelta__ON__react_Transformations)).booleanValue() ? Pcons.invoke(new Thunk<Object>(context) {
public final Object doEval() {
return ((NodeFactory<? extends NMessage>)this.context.localAsIs(Init.wrnorerr__ON__react_rule)).invoke(new Object[] {new Thunk<Object>(this.context) {
public final Object doEval() {
return ((NRule)this.context.undecorate()).getAnno_core_location();
}
}, new Thunk<Object>(this.context) {
public final Object doEval() {
return new StringCatter(new StringCatter("Reaction rule "), new StringCatter(((TerminalRecord)this.context.childAsIs(Prule.i_name)).lexeme, new StringCatter(" has a mismatch in unpaired electrons")));
}
}}, null);
}
}, new Thunk<Object>(context) {
public final Object doEval() {
return Pnil.invoke();
}
}) : Pnil.invoke();
}
});
if(Prule.synthesizedAttributes[Init.react_errors__ON__react_Rule] == null) Prule.synthesizedAttributes[Init.react_errors__ON__react_Rule] = new CAerrors(Init.react_errors__ON__react_Rule);
((CollectionAttribute)Prule.synthesizedAttributes[Init.react_errors__ON__react_Rule]).addPiece(new Lazy () {
public final Object eval(final DecoratedNode context) {
// Valency check: the transformations' valencyDeltas are sorted with PfstStrLte and then passed
// through PcollectDeltas. PgenerateValencyErrors turns them into messages using the
// transformations' environment, the rule location and the rule name.
return PgenerateValencyErrors.invoke(new Thunk<Object>(context) {
public final Object doEval() {
return PcollectDeltas.invoke(new Thunk<Object>(this.context) {
public final Object doEval() {
return PsortBy.invoke(PfstStrLte.factory, this.context.childDecoratedSynthesizedLazy(Prule.i_s,Init.react_valencyDeltas__ON__react_Transformations));
}
});
}
}, new Thunk<Object>(context) {
public final Object doEval() {
return (DecoratedNode)this.context.childDecorated(Prule.i_s).inherited(Init.react_env__ON__react_Transformations);
}
}, new Thunk<Object>(context) {
public final Object doEval() {
return ((NRule)this.context.undecorate()).getAnno_core_location();
}
}, ((TerminalRecord)context.childAsIs(Prule.i_name)).lexeme);
}
});
// Molecularity and its duplicate-counting variant are passed up unchanged from the declarations
// child.
Prule.synthesizedAttributes[Init.react_molecularity__ON__react_Rule] = new Lazy () {
public final Object eval(final DecoratedNode context) {
return (Integer)context.childDecorated(Prule.i_d).synthesized(Init.react_molecularity__ON__react_Declarations);
}
};
Prule.synthesizedAttributes[Init.react_molecularityInclDups__ON__react_Rule] = new Lazy () {
public final Object eval(final DecoratedNode context) {
return (Integer)context.childDecorated(Prule.i_d).synthesized(Init.react_molecularityInclDups__ON__react_Declarations);
}
};
// Reactant definitions are the declarations child's own defs list, not the single PruleDef that
// this rule exposes as defs.
Prule.synthesizedAttributes[Init.react_reactantDefs__ON__react_Rule] = new Lazy () {
public final Object eval(final DecoratedNode context) {
return (ConsCell)context.childDecorated(Prule.i_d).synthesized(Init.react_defs__ON__react_Declarations);
}
};
if(Prule.synthesizedAttributes[Init.react_errors__ON__react_Rule] == null) Prule.synthesizedAttributes[Init.react_errors__ON__react_Rule] = new CAerrors(Init.react_errors__ON__react_Rule);
((CollectionAttribute)Prule.synthesizedAttributes[Init.react_errors__ON__react_Rule]).addPiece(new Lazy () {
public final Object eval(final DecoratedNode context) {
// Nested match: product constraints must be PnoProductConstraints, and only then is additional
// info examined. A warning is added only if additional info is PintraMolecularRxnAlso or
// PintraMolecularRxnOnly; any other shape leads to fail, which returns false.
return ((Boolean)new Thunk<Object>(context) {
public final Object doEval() {
Thunk<Object> fail = new Thunk<Object>(this.context) {
public final Object doEval() {
return false;
}
};
return new PatternLazy<DecoratedNode, Boolean>() {
public final Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
while(true) {
DecoratedNode scrutinee = scrutineeIter;
Node scrutineeNode = scrutinee.undecorate();
if(scrutineeNode instanceof PnoProductConstraints) {
return new PatternLazy<DecoratedNode, Boolean>() {
public final Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
while(true) {
DecoratedNode scrutinee = scrutineeIter;
Node scrutineeNode = scrutinee.undecorate();
if(scrutineeNode instanceof PintraMolecularRxnAlso) {
return true;
} else if(scrutineeNode instanceof PintraMolecularRxnOnly) {
return true;
} else {
// A non-matching node that forwards is replaced by its forward and tested again; the loop stops at
// the first match or at a non-forwarding node.
if(scrutineeIter.undecorate().hasForward()) { scrutineeIter = scrutineeIter.forward(); continue; }
return (Boolean)(fail.eval());
}
}
}
}.eval(context, context.childDecorated(Prule.i_ai));
} else {
// Same forwarding loop for the product-constraints scrutinee before it gives up.
if(scrutineeIter.undecorate().hasForward()) { scrutineeIter = scrutineeIter.forward(); continue; }
return (Boolean)(fail.eval());
}
}
}
}.eval(this.context, this.context.childDecorated(Prule.i_p));
}
}.eval()).booleanValue() ? Pcons.invoke(new Thunk<Object>(context) {
public final Object doEval() {
return new Pwrn(new Thunk<Object>(this.context) {
public final Object doEval() {
return ((NRule)this.context.undecorate()).getAnno_core_location();
}
}, new Thunk<Object>(this.context) {
public final Object doEval() {
return new StringCatter(new StringCatter("Reaction rule "), new StringCatter(((TerminalRecord)this.context.childAsIs(Prule.i_name)).lexeme, new StringCatter(" allows intramolecular reactions, but lacks product constraints.")));
}
});
}
}, new Thunk<Object>(context) {
public final Object doEval() {
return Pnil.invoke();
}
}) : Pnil.invoke();
}
});
// Whether kinetics are needed is taken directly from the kinetics child.
Prule.synthesizedAttributes[Init.react_needKinetics__ON__react_Rule] = new Lazy () {
public final Object eval(final DecoratedNode context) {
return (Boolean)context.childDecorated(Prule.i_kin).synthesized(Init.react_needKinetics__ON__react_MinKinetics);
}
};
}
/**
 * Builds a node from positional arrays: children[0..11] follow the index constants above, and
 * annotations[0] is the location.
 */
public static final NodeFactory<Prule> factory = new Factory();
public static final class Factory extends NodeFactory<Prule> {
public Factory() {}
@Override
public Prule invoke(final Object[] children, final Object[] annotations) {
return new Prule(children[0], children[1], children[2], children[3], children[4], children[5], children[6], children[7], children[8], children[9], children[10], children[11], annotations[0]);
}
}
}
