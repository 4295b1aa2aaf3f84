/*
 * Builds the error list and two pieces of generated text for a block of reactant constraints.
 * Child cs supplies the constraint expressions and the base errors. The inherited environment
 * supplies the molecule declarations, and their count (2, 3 or anything else) picks which check
 * functions are emitted. The local attributes form a lazy chain: allMols feeds
 * number_of_declarations and prefix_constraints, prefix_constraints feeds prefix_equiv_groups, and
 * prefix_constraints plus combined_constraints make all_constraints. transdcls emits function
 * definitions named from cname, and translation emits calls that register those same names on the
 * reaction, so the two must stay in step.
 */
package react;

import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.StringCatter;
import common.TerminalRecord;
import common.Thunk;
import common.Util;
import common.exceptions.SilverInternalError;

import core.Pappend;
import core.PlistLength;
import core.Pnil;
import core.Ppair;

import react.constraints.molecule.NConstraints;
import react.constraints.molecule.PgetExprsAll;
import react.constraints.molecule.PgetExprsBoth;
import react.constraints.molecule.PgetExprsExcluding;
import react.constraints.molecule.PgetExprsExcluding2;

public final class PreactantConstraints extends NReactantConstraints {
/**
 * Child positions; cs at index 2 is the only non-terminal child. These constants serve both as
 * switch cases in the child accessors and as row numbers in childInheritedAttributes.
 */
public static final int i__G_3 = 0;
public static final int i__G_2 = 1;
public static final int i_cs = 2;
public static final int i__G_0 = 3;
/**
 * Entries follow the index constants, so position 2 is NConstraints and the rest are terminal
 * records.
 */
public static final Class<?> [] childTypes = {TerminalRecord.class,TerminalRecord.class,NConstraints.class,TerminalRecord.class};
public static final int num_local_attrs = Init.count_local__ON__react_reactantConstraints;
public static final String [] occurs_local = new String [num_local_attrs];
public static final Lazy [] forwardInheritedAttributes = new Lazy [num_inh_attrs];
public static final Lazy [] synthesizedAttributes = new Lazy [num_syn_attrs];
/**
 * One row per child, four in all; only the cs row is allocated below, so every other row stays
 * null and only cs can be given inherited attributes.
 */
public static final Lazy [][] childInheritedAttributes = new Lazy [4][];
public static final Lazy [] localAttributes = new Lazy [num_local_attrs];
public static final Lazy [][] localInheritedAttributes = new Lazy [num_local_attrs][];
static {
	// The cs row is sized to NConstraints' inherited-attribute count and must exist before
	// initProductionAttributeDefinitions writes moleculeEnv into it.
	childInheritedAttributes[i_cs] = new Lazy[NConstraints.num_inh_attrs];
}
private Object child__G_3;
private Object child__G_2;
private Object child_cs;
private Object child__G_0;
public final TerminalRecord getChild__G_3() {
	// The field is overwritten with whatever Util.demand returns, so later calls pass the stored
	// result back in instead of the original stored value.
	return (TerminalRecord)(child__G_3 = Util.demand(child__G_3));
}
public final TerminalRecord getChild__G_2() {
	return (TerminalRecord)(child__G_2 = Util.demand(child__G_2));
}
public final NConstraints getChild_cs() {
	return (NConstraints)(child_cs = Util.demand(child_cs));
}
public final TerminalRecord getChild__G_0() {
	return (TerminalRecord)(child__G_0 = Util.demand(child__G_0));
}
/**
 * Children are stored exactly as passed, possibly still unevaluated, and are only demanded through
 * the typed getters; the location goes to the superclass.
 */
public  PreactantConstraints(final Object c__G_3, final Object c__G_2, final Object c_cs, final Object c__G_0, final Object a_core_location) {
	super(a_core_location);
	child__G_3 = c__G_3;
	child__G_2 = c__G_2;
	child_cs = c_cs;
	child__G_0 = c__G_0;
}
/**
 * Demands the child at the given index through its typed getter; any index outside 0 to 3 returns
 * null rather than throwing.
 */
public final Object getChild(final int index) {
	switch (index) {
	case i__G_3:
		return getChild__G_3();
	case i__G_2:
		return getChild__G_2();
	case i_cs:
		return getChild_cs();
	case i__G_0:
		return getChild__G_0();
	default:
		return null;
	}
}
/**
 * Returns the stored child object without demanding it, so the result may still be an unevaluated
 * value; out-of-range indices give null.
 */
public final Object getChildLazy(final int index) {
	switch (index) {
	case i__G_3:
		return child__G_3;
	case i__G_2:
		return child__G_2;
	case i_cs:
		return child_cs;
	case i__G_0:
		return child__G_0;
	default:
		return null;
	}
}
public final int getNumberOfChildren() {
	return 4;
}
public final Lazy getSynthesized(final int index) {
	return synthesizedAttributes[index];
}
public final Lazy[] getLocalInheritedAttributes(final int key) {
	return localInheritedAttributes[key];
}
public final Lazy[] getChildInheritedAttributes(final int key) {
	return childInheritedAttributes[key];
}
/**
 * No forwarding is defined, so callers must check this before calling evalForward, which only
 * throws.
 */
public final boolean hasForward() {
	return false;
}
public final Node evalForward(final DecoratedNode context) {
	throw new SilverInternalError("Production react:reactantConstraints erroneously claimed to forward");
}
public final Lazy getForwardInheritedAttributes(final int index) {
	return forwardInheritedAttributes[index];
}
public final Lazy getLocal(final int key) {
	return localAttributes[key];
}
public final static NodeFactory<PreactantConstraints> factory = new Factory();

public final int getNumberOfLocalAttrs() {
	return num_local_attrs;
}
public final String getNameOfLocalAttr(final int index) {
	return occurs_local[index];
}
public final String getName() {
	return "react:reactantConstraints";
}
/**
 * Fills the static tables shared by every instance; each Lazy is evaluated later against the
 * DecoratedNode passed as context, so the textual order of definitions below does not fix
 * evaluation order.
 */
static void initProductionAttributeDefinitions() {
	localAttributes[Init.cname__ON__react_reactantConstraints] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			// Prefixes the inherited reaction type with "checkCC"; for a reaction type R the name
			// is checkCCR, and the generated functions below append m0, m1, mboth and so on to it.
			return ((new StringCatter(new StringCatter("checkCC"), ((StringCatter)(context.inherited(Init.react_reactionType__ON__react_ReactantConstraints))))));
		}
	};
	localAttributes[Init.allMols__ON__react_reactantConstraints] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			// Passes the inherited env lazily to PgetAllMolecules; every other molecule-based
			// local depends on this list.
			return (PgetAllMolecules.invoke(context.contextInheritedLazy(Init.react_env__ON__react_ReactantConstraints)));
		}
	};
	localAttributes[Init.number_of_declarations__ON__react_reactantConstraints] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			// The list length drives the branch choice in transdcls and translation.
			return (PlistLength.invoke(context.localAsIsLazy(Init.allMols__ON__react_reactantConstraints)));
		}
	};
	localAttributes[Init.prefix_constraints__ON__react_reactantConstraints] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			// Expressions derived from the molecule list, placed ahead of the block's own
			// constraints in all_constraints.
			return (PgetMolExprs.invoke(context.localAsIsLazy(Init.allMols__ON__react_reactantConstraints)));
		}
	};
	localAttributes[Init.prefix_equiv_groups__ON__react_reactantConstraints] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			// Groups the prefix constraints starting from a pair of two empty lists, each wrapped
			// in a thunk so neither is built until demanded.
			return (PprefixEquivGroupsForAllPrefixes.invoke(context.localAsIsLazy(Init.prefix_constraints__ON__react_reactantConstraints), new Thunk<Object>(context) {
				public final Object doEval() {
					return (new Ppair(new Thunk<Object>(this.context) {
						public final Object doEval() {
							return (Pnil.invoke());
						}
					}, new Thunk<Object>(this.context) {
						public final Object doEval() {
							return (Pnil.invoke());
						}
					}));
				}
			}));
		}
	};
	// The collection object is created only if the slot is empty, so the piece added here and the
	// base set below land on the same CAerrors instance whichever runs first.
	if (synthesizedAttributes[Init.react_errors__ON__react_ReactantConstraints] == null) {
		synthesizedAttributes[Init.react_errors__ON__react_ReactantConstraints] = new CAerrors(Init.react_errors__ON__react_ReactantConstraints);
	}
	((CollectionAttribute)(synthesizedAttributes[Init.react_errors__ON__react_ReactantConstraints])).addPiece(new Lazy() {
		public final Object eval(final DecoratedNode context) {
			// Adds a further error piece that checks the block's own constraints against the
			// prefix groups; the decorated prefix_equiv_groups is undecorated before being passed.
			return (PcheckConstraintsWithPrefixes.invoke(context.localAsIsLazy(Init.combined_constraints__ON__react_reactantConstraints), Thunk.transformUndecorate(context.localDecoratedLazy(Init.prefix_equiv_groups__ON__react_reactantConstraints))));
		}
	});
	// Defined after the error piece above that uses it, which works only because locals are looked
	// up lazily at evaluation time.
	localAttributes[Init.combined_constraints__ON__react_reactantConstraints] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			return ((ConsCell)(context.childDecorated(i_cs).synthesized(react.constraints.molecule.Init.react_constraints_constraintExprs__ON__react_constraints_molecule_Constraints)));
		}
	};
	localAttributes[Init.all_constraints__ON__react_reactantConstraints] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			// Order matters: prefix constraints come first and the block's own constraints follow,
			// and every generated check reads from this combined list.
			return (Pappend.invoke(context.localAsIsLazy(Init.prefix_constraints__ON__react_reactantConstraints), context.localAsIsLazy(Init.combined_constraints__ON__react_reactantConstraints)));
		}
	};
	// Same null check as above; setBase then makes the constraint child's own errors the base of
	// the collection, with the piece above added to it.
	if (synthesizedAttributes[Init.react_errors__ON__react_ReactantConstraints] == null) {
		synthesizedAttributes[Init.react_errors__ON__react_ReactantConstraints] = new CAerrors(Init.react_errors__ON__react_ReactantConstraints);
	}
	((CollectionAttribute)(synthesizedAttributes[Init.react_errors__ON__react_ReactantConstraints])).setBase(new Lazy() {
		public final Object eval(final DecoratedNode context) {
			return ((ConsCell)(context.childDecorated(i_cs).synthesized(react.constraints.molecule.Init.react_errors__ON__react_constraints_molecule_Constraints)));
		}
	});
	// One check function per reactant, plus a combined check when there are two or three reactants
	synthesizedAttributes[Init.react_transdcls__ON__react_ReactantConstraints] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			// Compares the boxed count with equals, so the exact value chooses the branch. A count
			// of 2 yields m0, m1 and mboth, where m0 takes PgetExprsExcluding with index 1 and m1
			// with index 0. A count of 3 yields m0, m1, m2 and mall, each single function
			// excluding the other two indices. Any other count, including 0, 1 or 4, yields only
			// monly from PgetExprsAll. With cname checkCCR the first text is "bool
			// checkCCRm0(const Molecule& m0) {\n  return …;\n}\n".
			return ((Integer)(context.localAsIs(Init.number_of_declarations__ON__react_reactantConstraints))).equals(Integer.valueOf(2)) ?
				new StringCatter(new StringCatter("bool "),
				new StringCatter((StringCatter)(context.localAsIs(Init.cname__ON__react_reactantConstraints)),
				new StringCatter(new StringCatter("m0(const Molecule& m0) {\n  return "),
				new StringCatter(PgetExprsExcluding.invoke(context.localAsIsLazy(Init.all_constraints__ON__react_reactantConstraints), Integer.valueOf(1)),
				new StringCatter(new StringCatter(";\n}\n"),
				new StringCatter(new StringCatter("bool "),
				new StringCatter((StringCatter)(context.localAsIs(Init.cname__ON__react_reactantConstraints)),
				new StringCatter(new StringCatter("m1(const Molecule& m1) {\n  return "),
				new StringCatter(PgetExprsExcluding.invoke(context.localAsIsLazy(Init.all_constraints__ON__react_reactantConstraints), Integer.valueOf(0)),
				new StringCatter(new StringCatter(";\n}\n"),
				new StringCatter(new StringCatter("bool "),
				new StringCatter((StringCatter)(context.localAsIs(Init.cname__ON__react_reactantConstraints)),
				new StringCatter(new StringCatter("mboth(const Molecule& m0, const Molecule& m1) {\n  return "),
				new StringCatter(PgetExprsBoth.invoke(context.localAsIsLazy(Init.all_constraints__ON__react_reactantConstraints)),
				new StringCatter(";\n}\n")))))))))))))))
			 : ((Integer)(context.localAsIs(Init.number_of_declarations__ON__react_reactantConstraints))).equals(Integer.valueOf(3)) ?
				new StringCatter(new StringCatter("bool "),
				new StringCatter((StringCatter)(context.localAsIs(Init.cname__ON__react_reactantConstraints)),
				new StringCatter(new StringCatter("m0(const Molecule& m0) {\n  return "),
				new StringCatter(PgetExprsExcluding2.invoke(context.localAsIsLazy(Init.all_constraints__ON__react_reactantConstraints), Integer.valueOf(1), Integer.valueOf(2)),
				new StringCatter(new StringCatter(";\n}\n"),
				new StringCatter(new StringCatter("bool "),
				new StringCatter((StringCatter)(context.localAsIs(Init.cname__ON__react_reactantConstraints)),
				new StringCatter(new StringCatter("m1(const Molecule& m1) {\n  return "),
				new StringCatter(PgetExprsExcluding2.invoke(context.localAsIsLazy(Init.all_constraints__ON__react_reactantConstraints), Integer.valueOf(0), Integer.valueOf(2)),
				new StringCatter(new StringCatter(";\n}\n"),
				new StringCatter(new StringCatter("bool "),
				new StringCatter((StringCatter)(context.localAsIs(Init.cname__ON__react_reactantConstraints)),
				new StringCatter(new StringCatter("m2(const Molecule& m2) {\n  return "),
				new StringCatter(PgetExprsExcluding2.invoke(context.localAsIsLazy(Init.all_constraints__ON__react_reactantConstraints), Integer.valueOf(0), Integer.valueOf(1)),
				new StringCatter(new StringCatter(";\n}\n"),
				new StringCatter(new StringCatter("bool "),
				new StringCatter((StringCatter)(context.localAsIs(Init.cname__ON__react_reactantConstraints)),
				new StringCatter(new StringCatter("mall(const Molecule& m0, const Molecule& m1, const Molecule& m2) {\n  return "),
				new StringCatter(PgetExprsBoth.invoke(context.localAsIsLazy(Init.all_constraints__ON__react_reactantConstraints)),
				new StringCatter(";\n}\n"))))))))))))))))))))
			 : new StringCatter(new StringCatter("bool "),
				new StringCatter((StringCatter)(context.localAsIs(Init.cname__ON__react_reactantConstraints)),
				new StringCatter(new StringCatter("monly(const Molecule& m0) {\n  return "),
				new StringCatter(PgetExprsAll.invoke(context.localAsIsLazy(Init.all_constraints__ON__react_reactantConstraints)),
				new StringCatter(";\n}\n")))));
		}
	};
	synthesizedAttributes[Init.react_translation__ON__react_ReactantConstraints] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			// Mirrors the branches of transdcls: each emitted function is registered on the
			// inherited reaction type by its cname plus suffix, with the pair or triple function
			// going to add_combined_constraint or add_combined_constraint_3. For reaction type R
			// and two molecules, the first line is "   R.add_reactantconstraint(&checkCCRm0);\n".
			return ((Integer)(context.localAsIs(Init.number_of_declarations__ON__react_reactantConstraints))).equals(Integer.valueOf(2)) ?
				new StringCatter(new StringCatter("   "),
				new StringCatter((StringCatter)(context.inherited(Init.react_reactionType__ON__react_ReactantConstraints)),
				new StringCatter(new StringCatter(".add_reactantconstraint(&"),
				new StringCatter((StringCatter)(context.localAsIs(Init.cname__ON__react_reactantConstraints)),
				new StringCatter(new StringCatter("m0);\n"),
				new StringCatter(new StringCatter("   "),
				new StringCatter((StringCatter)(context.inherited(Init.react_reactionType__ON__react_ReactantConstraints)),
				new StringCatter(new StringCatter(".add_reactantconstraint(&"),
				new StringCatter((StringCatter)(context.localAsIs(Init.cname__ON__react_reactantConstraints)),
				new StringCatter(new StringCatter("m1);\n"),
				new StringCatter(new StringCatter("   "),
				new StringCatter((StringCatter)(context.inherited(Init.react_reactionType__ON__react_ReactantConstraints)),
				new StringCatter(new StringCatter(".add_combined_constraint(&"),
				new StringCatter((StringCatter)(context.localAsIs(Init.cname__ON__react_reactantConstraints)),
				new StringCatter("mboth);\n")))))))))))))))
			 : ((Integer)(context.localAsIs(Init.number_of_declarations__ON__react_reactantConstraints))).equals(Integer.valueOf(3)) ?
				new StringCatter(new StringCatter("   "),
				new StringCatter((StringCatter)(context.inherited(Init.react_reactionType__ON__react_ReactantConstraints)),
				new StringCatter(new StringCatter(".add_reactantconstraint(&"),
				new StringCatter((StringCatter)(context.localAsIs(Init.cname__ON__react_reactantConstraints)),
				new StringCatter(new StringCatter("m0);\n"),
				new StringCatter(new StringCatter("   "),
				new StringCatter((StringCatter)(context.inherited(Init.react_reactionType__ON__react_ReactantConstraints)),
				new StringCatter(new StringCatter(".add_reactantconstraint(&"),
				new StringCatter((StringCatter)(context.localAsIs(Init.cname__ON__react_reactantConstraints)),
				new StringCatter(new StringCatter("m1);\n"),
				new StringCatter(new StringCatter("   "),
				new StringCatter((StringCatter)(context.inherited(Init.react_reactionType__ON__react_ReactantConstraints)),
				new StringCatter(new StringCatter(".add_reactantconstraint(&"),
				new StringCatter((StringCatter)(context.localAsIs(Init.cname__ON__react_reactantConstraints)),
				new StringCatter(new StringCatter("m2);\n"),
				new StringCatter(new StringCatter("   "),
				new StringCatter((StringCatter)(context.inherited(Init.react_reactionType__ON__react_ReactantConstraints)),
				new StringCatter(new StringCatter(".add_combined_constraint_3(&"),
				new StringCatter((StringCatter)(context.localAsIs(Init.cname__ON__react_reactantConstraints)),
				new StringCatter("mall);\n"))))))))))))))))))))
			 : new StringCatter(new StringCatter("   "),
				new StringCatter((StringCatter)(context.inherited(Init.react_reactionType__ON__react_ReactantConstraints)),
				new StringCatter(new StringCatter(".add_reactantconstraint(&"),
				new StringCatter((StringCatter)(context.localAsIs(Init.cname__ON__react_reactantConstraints)),
				new StringCatter("monly);\n")))));
		}
	};
	// The constraint child is given an empty molecule environment.
	childInheritedAttributes[i_cs][react.constraints.molecule.Init.react_constraints_molecule_moleculeEnv__ON__react_constraints_molecule_Constraints] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			return (Pnil.invoke());
		}
	};
}
/**
 * Maps c[0] to c[3] onto the children in index order and a[0] onto the location.
 */
public static final class Factory extends NodeFactory<PreactantConstraints> {
	public final PreactantConstraints invoke(final Object[] c, final Object[] a) {
		return new PreactantConstraints(c[0], c[1], c[2], c[3], a[0]);
	}
}
}
