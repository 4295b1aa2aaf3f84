/*
 * Declares one reactant. It contributes no errors and no declaration text, emits one line that
 * appends the rct terminal's lexeme to reactantlist, and yields a one-element definition list
 * holding a PinputDef built from that same lexeme. Of the three terminal children, only rct is
 * read by the attribute definitions.
 */
package react;

import common.CollectionAttribute;
import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.StringCatter;
import common.TerminalRecord;
import common.Thunk;
import common.Util;
import common.exceptions.SilverInternalError;

import core.Pcons;
import core.Pnil;

public final class PreactantDefn extends NDcl {
public static final int i__G_2 = 0;
public static final int i__G_1 = 1;
public static final int i_rct = 2;
public static final Class<?> [] childTypes = {TerminalRecord.class,TerminalRecord.class,TerminalRecord.class};
public static final int num_local_attrs = Init.count_local__ON__react_reactantDefn;
public static final String [] occurs_local = new String [num_local_attrs];
public static final Lazy [] forwardInheritedAttributes = new Lazy [num_inh_attrs];
public static final Lazy [] synthesizedAttributes = new Lazy [num_syn_attrs];
/**
 * Three rows, one per child, none of them allocated, so no child of this node receives inherited
 * attributes.
 */
public static final Lazy [][] childInheritedAttributes = new Lazy [3][];
public static final Lazy [] localAttributes = new Lazy [num_local_attrs];
public static final Lazy [][] localInheritedAttributes = new Lazy [num_local_attrs][];
private Object child__G_2;
private Object child__G_1;
private Object child_rct;
public final TerminalRecord getChild__G_2() {
	// Stores whatever Util.demand returns back into the field, so later calls pass the stored
	// result back in.
	return (TerminalRecord)(child__G_2 = Util.demand(child__G_2));
}
public final TerminalRecord getChild__G_1() {
	return (TerminalRecord)(child__G_1 = Util.demand(child__G_1));
}
public final TerminalRecord getChild_rct() {
	return (TerminalRecord)(child_rct = Util.demand(child_rct));
}
/**
 * Children are kept as passed, possibly unevaluated, until a typed getter demands them.
 */
public  PreactantDefn(final Object c__G_2, final Object c__G_1, final Object c_rct, final Object a_core_location) {
	super(a_core_location);
	child__G_2 = c__G_2;
	child__G_1 = c__G_1;
	child_rct = c_rct;
}
/**
 * Indices outside 0 to 2 return null instead of throwing.
 */
public final Object getChild(final int index) {
	switch (index) {
	case i__G_2:
		return getChild__G_2();
	case i__G_1:
		return getChild__G_1();
	case i_rct:
		return getChild_rct();
	default:
		return null;
	}
}
public final Object getChildLazy(final int index) {
	switch (index) {
	case i__G_2:
		return child__G_2;
	case i__G_1:
		return child__G_1;
	case i_rct:
		return child_rct;
	default:
		return null;
	}
}
public final int getNumberOfChildren() {
	return 3;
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
 * No forwarding is defined; evalForward only throws.
 */
public final boolean hasForward() {
	return false;
}
public final Node evalForward(final DecoratedNode context) {
	throw new SilverInternalError("Production react:reactantDefn erroneously claimed to forward");
}
public final Lazy getForwardInheritedAttributes(final int index) {
	return forwardInheritedAttributes[index];
}
public final Lazy getLocal(final int key) {
	return localAttributes[key];
}
public final static NodeFactory<PreactantDefn> factory = new Factory();

public final int getNumberOfLocalAttrs() {
	return num_local_attrs;
}
public final String getNameOfLocalAttr(final int index) {
	return occurs_local[index];
}
public final String getName() {
	return "react:reactantDefn";
}
static void initProductionAttributeDefinitions() {
	// The error collection is created if its slot is empty, then given an empty base, so this
	// declaration adds no errors of its own.
	if (synthesizedAttributes[Init.react_errors__ON__react_Dcl] == null) {
		synthesizedAttributes[Init.react_errors__ON__react_Dcl] = new CAerrors(Init.react_errors__ON__react_Dcl);
	}
	((CollectionAttribute)(synthesizedAttributes[Init.react_errors__ON__react_Dcl])).setBase(new Lazy() {
		public final Object eval(final DecoratedNode context) {
			return (Pnil.invoke());
		}
	});
	synthesizedAttributes[Init.react_transdcls__ON__react_Dcl] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			// Adds no declaration text, so concatenating transdcls across declarations is
			// unaffected by reactants.
			return ((new StringCatter("")));
		}
	};
	synthesizedAttributes[Init.react_translation__ON__react_Dcl] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			// Reads the rct lexeme directly; for lexeme A the output is "
			// reactantlist.push_back(A);\n".
			return new StringCatter(new StringCatter("   reactantlist.push_back("), new StringCatter(((TerminalRecord)(context.childAsIs(i_rct))).lexeme, new StringCatter(");\n")));
		}
	};
	synthesizedAttributes[Init.react_defs__ON__react_Dcl] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			// A one-element list whose head and empty tail are both thunks, so the PinputDef is
			// built only when the head is demanded.
			return (Pcons.invoke(new Thunk<Object>(context) {
				public final Object doEval() {
					return (new PinputDef(((TerminalRecord)(this.context.childAsIs(i_rct))).lexeme));
				}
			}, new Thunk<Object>(context) {
				public final Object doEval() {
					return (Pnil.invoke());
				}
			}));
		}
	};
}
/**
 * Maps c[0] to c[2] onto the children in index order and a[0] onto the location.
 */
public static final class Factory extends NodeFactory<PreactantDefn> {
	public final PreactantDefn invoke(final Object[] c, final Object[] a) {
		return new PreactantDefn(c[0], c[1], c[2], a[0]);
	}
}
}
