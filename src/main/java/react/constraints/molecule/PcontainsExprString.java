/*
 * Defines the attributes of a contains expression node, which tests a substructure string against
 * a referenced molecule and compares the match count with a number expression. Its constraintExpr
 * builds a Patternmatch call from the molecule's reactant position, the string (used twice) and
 * two strings taken from the number child. Its errors combine the molecule reference's errors with
 * one extra error when the surrounding constraint context is not a molecule context. It also gives
 * a check cost, the reactant positions it refers to, and empty values for transdcls and
 * prefixEquivGroups. The rules go into static tables filled by initProductionAttributeDefinitions,
 * which must run before any instance is decorated.
 */
package react.constraints.molecule;

import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.StringCatter;
import common.Thunk;
import common.Util;
import common.exceptions.SilverInternalError;

import core.Pcons;
import core.Phead;
import core.Pnil;
import core.Pnull;

import react.CAerrors;
import react.NAtomConstraintNumber;
import react.constraints.NConstraintContext;
import react.constraints.NExpr;
import react.env.Perr;

/**
 * Translates a contains expression that matches a substructure string against a referenced molecule
 * @param c_mol	Reference to the molecule
 * @param c_frag	Substructure string
 * @param c_value	Number expression to which to compare
 */
public final class PcontainsExprString extends NExpr {
	public static final int i_mol = 0;
	/**
	 * The substructure child is a plain StringCatter rather than a nonterminal, so the rules read
	 * it with childAsIs instead of decorating it.
	 */
	public static final int i_frag = 1;
	public static final int i_value = 2;
	public static final Class<?>[] childTypes = {
		NConstraintMoleculeRef.class,
		StringCatter.class,
		NAtomConstraintNumber.class	};
	public static final int num_local_attrs = Init.count_local__ON__react_constraints_molecule_containsExprString;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NExpr.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NExpr.num_syn_attrs];
	/**
	 * Only i_mol and i_value get inherited-attribute arrays; the entry for the string child at
	 * i_frag stays null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	static {
		childInheritedAttributes[i_mol] = new Lazy[NConstraintMoleculeRef.num_inh_attrs];
		childInheritedAttributes[i_value] = new Lazy[NAtomConstraintNumber.num_inh_attrs];
	}
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];

	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	private Object child_mol;
	private Object child_frag;
	private Object child_value;
	/**
	 * The location annotation goes to the NExpr constructor, and the error piece below reads it
	 * back.
	 */
	public PcontainsExprString(final Object c_mol, final Object c_frag, final Object c_value, final Object a_core_location) {
		super(a_core_location);
		this.child_mol = c_mol;
		this.child_frag = c_frag;
		this.child_value = c_value;
	}
	@SuppressWarnings({"all", "unchecked"})
	public final NConstraintMoleculeRef getChild_mol() {
		// The value Util.demand returns is written back into the field before the cast; the same
		// pattern holds for the other two getters.
		return (NConstraintMoleculeRef) (child_mol = Util.demand(child_mol));
	}
	@SuppressWarnings({"all", "unchecked"})
	public final StringCatter getChild_frag() {
		return (StringCatter) (child_frag = Util.demand(child_frag));
	}
	@SuppressWarnings({"all", "unchecked"})
	public final NAtomConstraintNumber getChild_value() {
		return (NAtomConstraintNumber) (child_value = Util.demand(child_value));
	}
	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0:
			return getChild_mol();
		case 1:
			return getChild_frag();
		case 2:
			return getChild_value();
		default:
			return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0:
			return child_mol;
		case 1:
			return child_frag;
		case 2:
			return child_value;
		default:
			return null;
		}
	}
	@Override
	public final int getNumberOfChildren() {
		return 3;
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

	@Override
	public boolean hasForward() { return false; }

	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production react:constraints:molecule:containsExprString erroneously claimed to forward");
	}

	@Override
	public Lazy getForwardInheritedAttributes(int index) { return forwardInheritedAttributes[index]; }
	@Override
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	@Override
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	@Override
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	@Override
	public String getName() { return "react:constraints:molecule:containsExprString"; }
	@SuppressWarnings({"all", "unchecked"})
	static void initProductionAttributeDefinitions() {
		// Init.react_constraints_constraintExpr__ON__react_constraints_Expr
		synthesizedAttributes[react.constraints.Init.react_constraints_constraintExpr__ON__react_constraints_Expr] = new Lazy() {	@Override
 public final Object eval(final DecoratedNode context) {
	// The reactant position is read from the first element of the molecule reference's molLookup
	// list. Take position 2, substructure S, stopSearchingAtOne P and translatedConstraint Q. The
	// result is Patternmatch(m2, Substructure("S", patternsize("S")), P).GetDistinctMatches()Q,
	// with Q appended directly after the call.
	return new StringCatter(new StringCatter("Patternmatch(m"), new StringCatter(new StringCatter(String.valueOf((Integer)((DecoratedNode)Phead.invoke(context.childDecoratedSynthesizedLazy(PcontainsExprString.i_mol, Init.react_constraints_molecule_molLookup__ON__react_constraints_molecule_ConstraintMoleculeRef))).inherited(react.Init.react_reactantPosition__ON__react_Declaration))), new StringCatter(new StringCatter(", Substructure(\""), new StringCatter(((StringCatter)context.childAsIs(PcontainsExprString.i_frag)), new StringCatter(new StringCatter("\", patternsize(\""), new StringCatter(((StringCatter)context.childAsIs(PcontainsExprString.i_frag)), new StringCatter(new StringCatter("\")), "), new StringCatter(((StringCatter)context.childDecorated(PcontainsExprString.i_value).synthesized(react.Init.react_stopSearchingAtOne__ON__react_AtomConstraintNumber)), new StringCatter(new StringCatter(").GetDistinctMatches()"), ((StringCatter)context.childDecorated(PcontainsExprString.i_value).synthesized(react.Init.react_translatedConstraint__ON__react_AtomConstraintNumber)))))))))));
}	};

		// Init.react_errors__ON__react_constraints_Expr
		if(synthesizedAttributes[react.constraints.Init.react_errors__ON__react_constraints_Expr] == null) {
			synthesizedAttributes[react.constraints.Init.react_errors__ON__react_constraints_Expr] = new CAerrors(react.constraints.Init.react_errors__ON__react_constraints_Expr);
		}
		((CollectionAttribute)synthesizedAttributes[react.constraints.Init.react_errors__ON__react_constraints_Expr]).setBase(new Lazy() {	@Override
 public final Object eval(final DecoratedNode context) {
	// The base is the molecule reference's own error list, passed through unchanged.
	return ((ConsCell)context.childDecorated(PcontainsExprString.i_mol).synthesized(Init.react_errors__ON__react_constraints_molecule_ConstraintMoleculeRef));
}	});

		// Init.react_constraints_constraintExprs__ON__react_constraints_Expr
		synthesizedAttributes[react.constraints.Init.react_constraints_constraintExprs__ON__react_constraints_Expr] = new Lazy() {	@Override
 public final Object eval(final DecoratedNode context) {
	// The list holds this node's own decorated context, so the contains expression counts as one
	// constraint expression.
	return Pcons.invoke(context, new Thunk<Object>(context) {	@Override
public final Object doEval() {
	return Pnil.invoke();
}	}
);
}	};

		// Init.react_transdcls__ON__react_constraints_Expr
		synthesizedAttributes[react.constraints.Init.react_transdcls__ON__react_constraints_Expr] = new Lazy() {	@Override
 public final Object eval(final DecoratedNode context) {
	// This production contributes no translated declarations.
	return new StringCatter("");
}	};

		// Init.react_errors__ON__react_constraints_Expr
		if(synthesizedAttributes[react.constraints.Init.react_errors__ON__react_constraints_Expr] == null) {
			synthesizedAttributes[react.constraints.Init.react_errors__ON__react_constraints_Expr] = new CAerrors(react.constraints.Init.react_errors__ON__react_constraints_Expr);
		}
		((CollectionAttribute)synthesizedAttributes[react.constraints.Init.react_errors__ON__react_constraints_Expr]).addPiece(new Lazy() {	@Override
 public final Object eval(final DecoratedNode context) {
	// The inherited constraint context is decorated with this node as parent and no inherited
	// attributes, only to read inMolContext. True adds nothing. False adds one Perr at this node's
	// source location, so this piece gives at most one error.
	return ((Boolean)((NConstraintContext)context.inherited(react.constraints.Init.react_constraints_constraintContext__ON__react_constraints_Expr)).decorate(context, (Lazy[])null).synthesized(react.constraints.Init.react_constraints_inMolContext__ON__react_constraints_ConstraintContext)).booleanValue() ? Pnil.invoke() : Pcons.invoke(new Thunk<Object>(context) {	@Override
public final Object doEval() {
	return new Perr(new Thunk<Object>(this.context) {	@Override
 public final Object doEval() {
	// The node is undecorated to reach its location annotation, which is stored on the NExpr node
	// itself.
	return ((NExpr)this.context.undecorate()).getAnno_core_location();
}	}, new StringCatter("Constraint only valid for molecule constraints"));
}	}, new Thunk<Object>(context) {	@Override
public final Object doEval() {
	return Pnil.invoke();
}	}
);
}	});

		// Init.react_constraints_molecule_prefixEquivGroups__ON__react_constraints_Expr
		synthesizedAttributes[Init.react_constraints_molecule_prefixEquivGroups__ON__react_constraints_Expr] = new Lazy() {	@Override
 public final Object eval(final DecoratedNode context) {
	// This production always reports no prefix equivalence groups.
	return Pnil.invoke();
}	};

		// Init.react_constraints_molecule_constraintCheckCost__ON__react_constraints_Expr
		synthesizedAttributes[Init.react_constraints_molecule_constraintCheckCost__ON__react_constraints_Expr] = new Lazy() {	@Override
 public final Object eval(final DecoratedNode context) {
	// The stopSearchingAtOne string is parsed as an integer, multiplied by 5 and subtracted from
	// 10. "0" gives 10, "1" gives 5 and "2" gives 0. A string that is not an integer makes
	// Integer.valueOf throw NumberFormatException.
	return (10 - Integer.valueOf(Integer.valueOf(((StringCatter)context.childDecorated(PcontainsExprString.i_value).synthesized(react.Init.react_stopSearchingAtOne__ON__react_AtomConstraintNumber)).toString()).intValue() * 5).intValue());
}	};

		// Init.react_constraints_molecule_moleculeReferences__ON__react_constraints_Expr
		synthesizedAttributes[Init.react_constraints_molecule_moleculeReferences__ON__react_constraints_Expr] = new Lazy() {	@Override
 public final Object eval(final DecoratedNode context) {
	// An empty molLookup gives an empty list, so Phead is never applied to an empty list here.
	// Otherwise the list has exactly one element: the reactant position of the first lookup
	// result, the same value the constraintExpr string uses.
	return Pnull.invoke(context.childDecoratedSynthesizedLazy(PcontainsExprString.i_mol, Init.react_constraints_molecule_molLookup__ON__react_constraints_molecule_ConstraintMoleculeRef)).booleanValue() ? Pnil.invoke() : Pcons.invoke(new Thunk<Object>(context) {	@Override
public final Object doEval() {
	return ((Integer)((DecoratedNode)Phead.invoke(this.context.childDecoratedSynthesizedLazy(PcontainsExprString.i_mol, Init.react_constraints_molecule_molLookup__ON__react_constraints_molecule_ConstraintMoleculeRef))).inherited(react.Init.react_reactantPosition__ON__react_Declaration));
}	}, new Thunk<Object>(context) {	@Override
public final Object doEval() {
	return Pnil.invoke();
}	}
);
}	};

	}
	
	public static final NodeFactory<PcontainsExprString> factory = new Factory();
	public static final class Factory extends NodeFactory<PcontainsExprString> {
		public PcontainsExprString invoke(final Object[] c, final Object[] a) {
			// c holds the molecule reference, the substructure string and the number expression in
			// that order, and a[0] is the location annotation.
			return new PcontainsExprString(c[0], c[1], c[2], a[0]);
		}
	}
}
