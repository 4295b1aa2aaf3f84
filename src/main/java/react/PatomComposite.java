/*
 * Represents a composite declaration that names a single composite token. It defines the
 * declaration's pretty print, a one-entry defs list, a redefinition error and a translation line.
 * The child is stored unforced and forced once by its getter. The equations live in static tables
 * that all instances share, filled by initProductionAttributeDefinitions and read with a
 * DecoratedNode context. The redefinition check looks up the token's lexeme in the environment the
 * declaration inherits.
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
import core.PlistLength;
import core.Pnil;

import react.env.Perr;

public final class PatomComposite extends NCompositeDcl {
	
	public static final int i_ce = 0;
	public static final Class<?> [] childTypes = new Class[] {TerminalRecord.class};
	public static final int num_local_attrs = Init.count_local__ON__react_atomComposite;
	public static final String [] occurs_local = new String[num_local_attrs];
	public static final Lazy [] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy [] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * A single row for the one child. It is left null because no equation here supplies inherited
	 * attributes to the token.
	 */
	public static final Lazy [][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy [] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy [][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * The token is stored unforced, and the location annotation goes to the superclass.
	 */
	public PatomComposite(final Object c_ce,final Object a_core_location) {
		super(a_core_location);
		this.child_ce = c_ce;
	}
	private Object child_ce;
	public final TerminalRecord getChild_ce() {
		// Util.demand forces a pending thunk, and the result replaces the field, so the child is
		// evaluated at most once.
		this.child_ce = Util.demand(this.child_ce);
		return (TerminalRecord) this.child_ce;
	}
	public Object getChild(final int index) {
		switch (index) {
			case 0: {
				return this.getChild_ce();
			}
			default: return null;
		}
		
	}
	public Object getChildLazy(final int index) {
		switch (index) {
			case 0: {
				return this.child_ce;
			}
			default: return null;
		}
		
	}
	public final int getNumberOfChildren() {
		return 1;
	}
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}
	
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	/**
	 * This node never forwards, so evalForward throws if it is reached.
	 */
	public boolean hasForward() {
		return false;
		
	}
	public Node evalForward(final DecoratedNode context) {
		
		
					throw new SilverInternalError("Production react:atomComposite erroneously claimed to forward");
		
	}
	public Lazy getForwardInheritedAttributes(final int index) {
					return forwardInheritedAttributes[index];
		
	}
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}
	
	public String getName() {
		return "react:atomComposite";
	}
	/**
	 * Must run before any instance is evaluated, since the shared tables hold null until it does.
	 */
	static void initProductionAttributeDefinitions() {
		// pp is the bare lexeme of the composite token.
		synthesizedAttributes[Init.react_pp__ON__react_CompositeDcl] =
			new Lazy () { 
				public final Object eval(final DecoratedNode context) {
					return (((TerminalRecord)context.childAsIs(PatomComposite.i_ce)).lexeme);
				} 
			};
		// defs is a one-element list holding a compositeDef for the lexeme, with both the head and
		// the tail built lazily.
		synthesizedAttributes[Init.react_defs__ON__react_CompositeDcl] = 
			new Lazy() {
				public final Object eval(final DecoratedNode context) {
					return Pcons.invoke(
						new Thunk<Object> (context) {
							public final Object doEval() {
								return new PcompositeDef(((TerminalRecord)context.childAsIs(PatomComposite.i_ce)).lexeme,context);
							}
						}
						, new Thunk<Object> (context) {
							public final Object doEval() {
								return Pnil.invoke();
							}
						});
				}
		};
		// redefCheck is the list of matches that PlookupComposite returns for the lexeme in the
		// inherited env.
		localAttributes[Init.redefCheck__ON__react_atomComposite] = 
			new Lazy() {
				public final Object eval(final DecoratedNode context) {
					return PlookupComposite.invoke(
								context.contextInheritedLazy(Init.react_env__ON__react_CompositeDcl)
								,((TerminalRecord)context.childAsIs(PatomComposite.i_ce)).lexeme);
				}
		};
		
		// Creates the errors collection only if nothing has created it yet, so every contribution
		// lands on one shared object.
		if (synthesizedAttributes[Init.react_errors__ON__react_CompositeDcl] == null) { synthesizedAttributes[Init.react_errors__ON__react_CompositeDcl] = new CAerrors(Init.react_errors__ON__react_CompositeDcl); }
		
		((CollectionAttribute)(synthesizedAttributes[Init.react_errors__ON__react_CompositeDcl])).setBase( 
			new Lazy() {
				public final Object eval(final DecoratedNode context) {
					// The errors base counts the matches in redefCheck. More than one match gives
					// a single err "Redefinition of composite X" at this node's location, and zero
					// or one match gives an empty list. For example, two matches for Ph yield
					// "Redefinition of composite Ph".
					return ((((Integer)PlistLength.invoke(context.localAsIsLazy(Init.redefCheck__ON__react_atomComposite))))
							.compareTo(1)) > 0
								? Pcons.invoke(
									new Thunk<Object> (context)  {
										public final Object doEval() {
											return new Perr(
													new Thunk<Object> (context)  {
														public final Object doEval() {
															return ((NCompositeDcl)context.undecorate()).getAnno_core_location();  
														}
													},
													new Thunk<Object> (context)  {
														public final Object doEval() {
															return new StringCatter( (new StringCatter("Redefinition of composite "))
																	, ((TerminalRecord)context.childAsIs(PatomComposite.i_ce)).lexeme);
														}
													});
										}									
									}
									,new Thunk<Object> (context)  {
										public final Object doEval() {
											return Pnil.invoke();
										}									
									})
								: Pnil.invoke();									
				}				
		});
		// translation wraps the lexeme in braces inside a push_back call. A lexeme of Ph gives
		// CompositeAtomsList.push_back("{Ph}"); followed by a newline.
		synthesizedAttributes[Init.react_translation__ON__react_CompositeDcl] =
			new Lazy() {
				public final Object eval(final DecoratedNode context) {
					return new StringCatter((new StringCatter("CompositeAtomsList.push_back(\"{"))
							, new StringCatter(((TerminalRecord)context.childAsIs(PatomComposite.i_ce)).lexeme, new StringCatter("}\");\n")));
				}
			};
		// isCompositeSite is always false for this production.
		synthesizedAttributes[Init.react_isCompositeSite__ON__react_CompositeDcl] =
			new Lazy() {
				public final Object eval(final DecoratedNode context) {
					return false;
				}
		};
	}
	
	/**
	 * Assigned during class initialization, after the static tables declared above.
	 */
	public static final NodeFactory<PatomComposite> factory = new Factory();

	/**
	 * Takes children[0] as the token and annotations[0] as the location.
	 */
	public static final class Factory extends NodeFactory<PatomComposite> {
		public Factory() {}
		public PatomComposite invoke(final Object[] children, final Object[] annotations) {
			return new PatomComposite(children[0], annotations[0]);
		}
	}
}
