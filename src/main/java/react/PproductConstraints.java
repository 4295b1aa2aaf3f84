/*
 * Represents one product-constraints node: six terminal children plus a constraints subtree, each
 * stored unevaluated and forced on first access. Its attribute equations sit in static tables
 * indexed by Init constants and are filled by initProductionAttributeDefinitions. A local name
 * built from the inherited reaction type feeds both a generated boolean function declaration and a
 * registration line. The constraints child gets an environment extended with a declaration bound
 * to the mid terminal's lexeme.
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

import core.Pcons;
import core.Pnil;

import react.constraints.molecule.NConstraints;
import react.constraints.molecule.PgetExprsAll;

/**
 * Does not forward, so every attribute must come from the tables below or from inherited context.
 */
public final class PproductConstraints extends NProductConstraints {
	// Children
	
	public static final int i__G_6 = 0;
	
	public static final int i__G_5 = 1;
	
	public static final int i__G_4 = 2;
	
	public static final int i_mid = 3;
	
	public static final int i__G_2 = 4;
	
	public static final int i_cs = 5;
	
	public static final int i__G_0 = 6;
	
	public static final Class<?>[] childTypes;

	
	static {
		// Order matches the index constants above: only slot 5 (cs) holds a subtree, and the other
		// six slots hold terminals.
		childTypes = new Class<?> [] {TerminalRecord.class, TerminalRecord.class, TerminalRecord.class, TerminalRecord.class, TerminalRecord.class, NConstraints.class, TerminalRecord.class};
		
	}
	
	public static final int num_local_attrs = Init.count_local__ON__react_productConstraints;
	
	public static final String[] occurs_local = new String[num_local_attrs];
	
	// Initialize the attribute storage
	
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NProductConstraints.num_inh_attrs];
	
	public static final Lazy[] synthesizedAttributes = new Lazy[NProductConstraints.num_syn_attrs];
	
	/**
	 * Only the cs slot gets an array, because terminals take no inherited attributes; reading any
	 * other slot returns null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[7][]; static { childInheritedAttributes[i_cs] = new Lazy[NConstraints.num_inh_attrs]; }
	
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	
	// Children
	
	private Object child__G_6;
	
	private Object child__G_5;
	
	private Object child__G_4;
	
	private Object child_mid;
	
	private Object child__G_2;
	
	private Object child_cs;
	
	private Object child__G_0;
	

	/**
	 * Children may arrive as thunks and are stored unevaluated; the location annotation goes to
	 * the superclass.
	 */
	public PproductConstraints(Object c__G_6, Object c__G_5, Object c__G_4, Object c_mid, Object c__G_2, Object c_cs, Object c__G_0, Object a_core_location) {
		super(a_core_location);
		
		child__G_6 = c__G_6;
		
		child__G_5 = c__G_5;
		
		child__G_4 = c__G_4;
		
		child_mid = c_mid;
		
		child__G_2 = c__G_2;
		
		child_cs = c_cs;
		
		child__G_0 = c__G_0;
		}

	
	// Children
	
	public final TerminalRecord getChild__G_6() {
	
		// Writing the demanded value back into the field caches it, so later calls skip
		// re-evaluation; the same pattern holds in each getter below.
		return (TerminalRecord) (child__G_6 = Util.demand(child__G_6));
		
	}
	
	public final TerminalRecord getChild__G_5() {
	
		return (TerminalRecord) (child__G_5 = Util.demand(child__G_5));
		
	}
	
	public final TerminalRecord getChild__G_4() {
	
		return (TerminalRecord) (child__G_4 = Util.demand(child__G_4));
		
	}
	
	public final TerminalRecord getChild_mid() {
	
		return (TerminalRecord) (child_mid = Util.demand(child_mid));
		
	}
	
	public final TerminalRecord getChild__G_2() {
	
		return (TerminalRecord) (child__G_2 = Util.demand(child__G_2));
		
	}
	
	public final NConstraints getChild_cs() {
	
		return (NConstraints) (child_cs = Util.demand(child_cs));
		
	}
	
	public final TerminalRecord getChild__G_0() {
	
		return (TerminalRecord) (child__G_0 = Util.demand(child__G_0));
		
	}
	

	@Override
	public Object getChild(int index) {
		switch(index) {
		case i__G_6: return getChild__G_6();
		
		case i__G_5: return getChild__G_5();
		
		case i__G_4: return getChild__G_4();
		
		case i_mid: return getChild_mid();
		
		case i__G_2: return getChild__G_2();
		
		case i_cs: return getChild_cs();
		
		case i__G_0: return getChild__G_0();
		
		// An index outside 0..6 yields null rather than throwing; getChildLazy below does the
		// same.
		default: return null;
		}
	}
	/**
	 * Returns the stored object without forcing it, so a thunk may come back.
	 */
	public Object getChildLazy(int index) {
		switch(index) {
		case i__G_6: return child__G_6;
		
		case i__G_5: return child__G_5;
		
		case i__G_4: return child__G_4;
		
		case i_mid: return child_mid;
		
		case i__G_2: return child__G_2;
		
		case i_cs: return child_cs;
		
		case i__G_0: return child__G_0;
		
		default: return null;
		}
	}
	
	// Children attribute information 
	
	public final int getNumberOfChildren() {
		return 7;
	}
	
	public Lazy getSynthesized(int index) {
		return synthesizedAttributes[index];
	}
	
	public Lazy[] getLocalInheritedAttributes(int key) {
		return localInheritedAttributes[key];
	}
	
	public Lazy[] getChildInheritedAttributes(int key) {
		return childInheritedAttributes[key];
	}
	
	// Forwarding attribute information 
	
	public boolean hasForward() {
		// Must stay false, since evalForward throws whenever it is reached.
		return false;
	}
	
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production react:productConstraints erroneously claimed to forward");
	}
	
	public Lazy getForwardInheritedAttributes(int key) {
		return forwardInheritedAttributes[key];
	}
	

	
	public Lazy getLocal(int key) {
		return localAttributes[key];
	}
	
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	
	public final String getNameOfLocalAttr(int index) {
		return occurs_local[index];
	}

	public String getName() {
		return "react:productConstraints";
	}
	
	static void initProductionAttributeDefinitions() { 
		// Appends "prodcons" to the inherited reaction type: a type "r1" gives the name
		// "r1prodcons", which both transdcls and translation reuse so the declared function and
		// its registration agree.
		localAttributes[Init.pcname__ON__react_productConstraints] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new StringCatter(((StringCatter)(context.inherited(Init.react_reactionType__ON__react_ProductConstraints))), new StringCatter("prodcons"));
			}
		};
		// The null check keeps any collection object already in the slot; setBase then makes the
		// cs child's error list the starting value of the collection.
		if(synthesizedAttributes[Init.react_errors__ON__react_ProductConstraints] == null) {
			synthesizedAttributes[Init.react_errors__ON__react_ProductConstraints] = new CAerrors(Init.react_errors__ON__react_ProductConstraints);
		}
		((CollectionAttribute)(synthesizedAttributes[Init.react_errors__ON__react_ProductConstraints])).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return ((ConsCell)(context.childDecorated(i_cs).synthesized(react.constraints.molecule.Init.react_errors__ON__react_constraints_molecule_Constraints)));
			}
		})
		;
		synthesizedAttributes[Init.react_transdcls__ON__react_ProductConstraints] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// With pcname "r1prodcons" this yields "bool r1prodcons(const Molecule& m0) {\n
				// return E;\n}\n", where E is PgetExprsAll applied to the cs child's
				// constraintExprs, passed lazily.
				return new StringCatter(new StringCatter("bool "), new StringCatter(((StringCatter)(context.localAsIs(Init.pcname__ON__react_productConstraints))), new StringCatter(new StringCatter("(const Molecule& m0) {\n   return "), new StringCatter(((StringCatter)(PgetExprsAll.invoke(context.childDecoratedSynthesizedLazy(i_cs, react.constraints.molecule.Init.react_constraints_constraintExprs__ON__react_constraints_molecule_Constraints)))), new StringCatter(";\n}\n")))));
			}
		};
		synthesizedAttributes[Init.react_translation__ON__react_ProductConstraints] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// With reaction type "r1" this yields "
				// r1.add_productconstraint(&r1prodcons);\n", pointing at the function emitted by
				// transdcls.
				return new StringCatter(new StringCatter("   "), new StringCatter(((StringCatter)(context.inherited(Init.react_reactionType__ON__react_ProductConstraints))), new StringCatter(new StringCatter(".add_productconstraint(&"), new StringCatter(((StringCatter)(context.localAsIs(Init.pcname__ON__react_productConstraints))), new StringCatter(");\n")))));
			}
		};
		localAttributes[Init.constraintsMolecule__ON__react_productConstraints] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Builds a declaration from the mid terminal, an error fragment tree, an empty
				// list, false and this node's own location; the thunks defer each argument until
				// the declaration needs it.
				return new PabstractDeclaration(context.childAsIsLazy(i_mid), new Thunk<Object>(context) { public Object doEval() {
					return new PerrorFragmentTree();
				}}, new Thunk<Object>(context) { public Object doEval() {
					return Pnil.invoke();
				}}, false, new Thunk<Object>(context) { public Object doEval() {
					return (((NProductConstraints)(context.undecorate())).getAnno_core_location());
				}});
			}
		};
	
		
		// The local declaration is given reactant position 0 as its inherited value.
		localInheritedAttributes[Init.constraintsMolecule__ON__react_productConstraints][Init.react_reactantPosition__ON__react_Declaration] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return 0;
			}
		};
		
		// Prepends a one-element list holding a moleculeDef to the inherited env via PaddEnv; the
		// moleculeDef binds mid's lexeme to the decorated constraintsMolecule local, so the
		// constraints can look that name up.
		childInheritedAttributes[i_cs][react.constraints.molecule.Init.react_env__ON__react_constraints_molecule_Constraints] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return PaddEnv.invoke(new Thunk<Object>(context) { public Object doEval() {
					return Pcons.invoke(new Thunk<Object>(context) { public Object doEval() {
						return new PmoleculeDef(((TerminalRecord)(context.childAsIs(i_mid))).lexeme, context.localDecoratedLazy(Init.constraintsMolecule__ON__react_productConstraints));
					}}, new Thunk<Object>(context) { public Object doEval() {
						return Pnil.invoke();
					}});
				}}, context.contextInheritedLazy(Init.react_env__ON__react_ProductConstraints));
			}
		};
		
		
		// The constraints child starts with an empty molecule environment.
		childInheritedAttributes[i_cs][react.constraints.molecule.Init.react_constraints_molecule_moleculeEnv__ON__react_constraints_molecule_Constraints] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return Pnil.invoke();
			}
		};
		
		
	}
	
    

	/**
	 * Shared factory that builds this production from generic child and annotation arrays.
	 */
	public static final NodeFactory<PproductConstraints> factory = new Factory();

	public static final class Factory extends NodeFactory<PproductConstraints> {
		public PproductConstraints invoke(final Object[] children, final Object[] annotations) {
			// Array positions 0..6 must follow the child index constants, and annotations[0] must
			// be the location.
			return new PproductConstraints(children[0], children[1], children[2], children[3], children[4], children[5], children[6], annotations[0]);
		}
	}
}
