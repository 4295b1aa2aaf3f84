/*
 * Defines the tree node for a transformation that lowers the order of the bond between the two
 * atoms named by the n1 and n2 children. A static initializer fills shared tables of Lazy
 * definitions, keyed by Init indices, and each decorated instance reads those tables through
 * getSynthesized and getLocal, passing itself as the context. Local attributes look up both atoms
 * and their bond order in the inherited env. The errors attribute checks those lookups in a fixed
 * order, and the translation attribute emits a decreaseBO call line.
 * initProductionAttributeDefinitions must run before any attribute is demanded, because every
 * table starts out full of nulls.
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
import core.Phead;
import core.Pnil;
import core.Pnull;
import core.Ppair;

import react.env.Perr;

/**
 * Production attribute definitions for  'react:decreasebondTransformation'
 **/
public final class PdecreasebondTransformation extends NTransformation {

  /**
   * Child positions run from 0 to 7. getChild, getChildLazy, childTypes and the Factory's children
   * array all depend on this numbering, so changing one index means changing all of them together.
   */
  public static final int i__G_7 = 0;

  public static final int i__G_6 = 1;

  public static final int i__G_5 = 2;

  public static final int i__G_4 = 3;

  public static final int i_n1 = 4;

  public static final int i__G_2 = 5;

  public static final int i_n2 = 6;

  public static final int i__G_0 = 7;

  /**
   * Every slot is TerminalRecord, in the same order as the index constants above. The attribute
   * code casts each child to TerminalRecord to read its lexeme or location.
   */
  public static final Class<?> childTypes[] = new Class<?>[] { TerminalRecord.class, TerminalRecord.class, TerminalRecord.class, TerminalRecord.class, TerminalRecord.class, TerminalRecord.class, TerminalRecord.class, TerminalRecord.class };

  /**
   * The count comes from Init, and it sizes occurs_local, localAttributes and
   * localInheritedAttributes, so all three share one key space.
   */
  public static final int num_local_attrs = Init.count_local__ON__react_decreasebondTransformation;

  public static final String[] occurs_local = new String[num_local_attrs];

  /**
   * This class puts nothing into this table, since the production reports that it does not
   * forward.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NTransformation.num_inh_attrs];

  public static final Lazy[] synthesizedAttributes = new Lazy[NTransformation.num_syn_attrs];

  /**
   * There is one row per child, 8 in all, and this class fills no row.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[8][];

  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];

  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  /**
   * Each child is held as Object so that it can hold either the not-yet-demanded value given to
   * the constructor or the TerminalRecord that a getter has produced.
   */
  private Object child__G_7;

  private Object child__G_6;

  private Object child__G_5;

  private Object child__G_4;

  private Object child_n1;

  private Object child__G_2;

  private Object child_n2;

  private Object child__G_0;

  /**
   * The constructor stores the children as given and evaluates none of them. The location is
   * passed to the superclass.
   */
  public PdecreasebondTransformation(final Object c__G_7, final Object c__G_6, final Object c__G_5, final Object c__G_4, final Object c_n1, final Object c__G_2, final Object c_n2, final Object c__G_0, final Object a_core_location){
    super(a_core_location);

    this.child__G_7 = c__G_7;
    this.child__G_6 = c__G_6;
    this.child__G_5 = c__G_5;
    this.child__G_4 = c__G_4;
    this.child_n1 = c_n1;
    this.child__G_2 = c__G_2;
    this.child_n2 = c_n2;
    this.child__G_0 = c__G_0;
  }

  public final TerminalRecord getChild__G_7() {
	// The demanded value is written back into the field, so later calls skip the evaluation and
	// getChildLazy returns the evaluated record from then on.
	this.child__G_7 = Util.demand(this.child__G_7);
    return (TerminalRecord)this.child__G_7;
  }

  public final TerminalRecord getChild__G_6() {
	this.child__G_6 = Util.demand(this.child__G_6);
    return (TerminalRecord)this.child__G_6;
  }

  public final TerminalRecord getChild__G_5() {
	this.child__G_5 = Util.demand(this.child__G_5);
    return (TerminalRecord)this.child__G_5;
  }

  public final TerminalRecord getChild__G_4() {
	this.child__G_4 = Util.demand(this.child__G_4);
    return (TerminalRecord)this.child__G_4;
  }

  public final TerminalRecord getChild_n1() {
	this.child_n1 = Util.demand(this.child_n1);
    return (TerminalRecord)this.child_n1;
  }

  public final TerminalRecord getChild__G_2() {
	this.child__G_2 = Util.demand(this.child__G_2);
    return (TerminalRecord)this.child__G_2;
  }

  public final TerminalRecord getChild_n2() {
	this.child_n2 = Util.demand(this.child_n2);
    return (TerminalRecord)this.child_n2;
  }

  public final TerminalRecord getChild__G_0() {
	this.child__G_0 = Util.demand(this.child__G_0);
    return (TerminalRecord)this.child__G_0;
  }

  /**
   * An index outside 0 to 7 returns null rather than throwing.
   */
  public Object getChild(final int index) {
    switch(index) {
      case i__G_7 :
        return this.getChild__G_7();
      case i__G_6 :
        return this.getChild__G_6();
      case i__G_5 :
        return this.getChild__G_5();
      case i__G_4 :
        return this.getChild__G_4();
      case i_n1 :
        return this.getChild_n1();
      case i__G_2 :
        return this.getChild__G_2();
      case i_n2 :
        return this.getChild_n2();
      case i__G_0 :
        return this.getChild__G_0();
      default :
        return null;
    }
  }

  /**
   * Unlike getChild, this returns the stored object as it is, which may still be unevaluated. It
   * never calls Util.demand.
   */
  public Object getChildLazy(final int index) {
    switch(index) {
      case i__G_7 :
        return this.child__G_7;
      case i__G_6 :
        return this.child__G_6;
      case i__G_5 :
        return this.child__G_5;
      case i__G_4 :
        return this.child__G_4;
      case i_n1 :
        return this.child_n1;
      case i__G_2 :
        return this.child__G_2;
      case i_n2 :
        return this.child_n2;
      case i__G_0 :
        return this.child__G_0;
      default :
        return null;
    }
  }

  /**
   * This count must match the length of childTypes and the number of index constants.
   */
  public final int getNumberOfChildren() {
    return 8;
  }

  /**
   * An index for which this production defined no attribute yields null.
   */
  public Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }

  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  public boolean hasForward() {
    return false;
  }

  /**
   * This throws on every call, because hasForward returns false.
   */
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production react:decreasebondTransformation erroneously claimed to forward");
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

  /**
   * This returns null for any local whose name was never stored in occurs_local, and this class
   * stores none.
   */
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  public String getName() {
    return "react:decreasebondTransformation";
  }

  /**
   * The definitions fill static tables that every instance shares. Each Lazy reads its node only
   * through the context it is passed, so one definition serves every node.
   */
  static void initProductionAttributeDefinitions() {
    {
       // The output is built from the inherited reactionType and the translatedLabel of the first
       // entry in each atom lookup. For example, reaction type r with labels C1 and O2 yields
       // three spaces followed by r.decreaseBO(C1,O2, 1); and a newline. Phead is applied to the
       // lookup list without a null check here.
       synthesizedAttributes[Init.react_translation__ON__react_Transformation] = new Lazy () {
         public final Object eval(final DecoratedNode context) {
           return  new StringCatter(new StringCatter("   "), new StringCatter((StringCatter)context.inherited(Init.react_reactionType__ON__react_Transformation), new StringCatter(new StringCatter(".decreaseBO("), new StringCatter((StringCatter)(((DecoratedNode)Phead.invoke((context.localAsIsLazy(Init.atype1__ON__react_decreasebondTransformation)))).synthesized(Init.react_translatedLabel__ON__react_FragmentTree)), new StringCatter(new StringCatter(","), new StringCatter((StringCatter)(((DecoratedNode)Phead.invoke((context.localAsIsLazy(Init.atype2__ON__react_decreasebondTransformation)))).synthesized(Init.react_translatedLabel__ON__react_FragmentTree)), new StringCatter(", 1);\n")))))));
         }
       };
       // The lexeme of child n1 is looked up in the inherited env. The errors definition treats an
       // empty result list as an undefined label.
       localAttributes[Init.atype1__ON__react_decreasebondTransformation] = new Lazy () {
         public final Object eval(final DecoratedNode context) {
           return  PlookupAtom.invoke(context.contextInheritedLazy(Init.react_env__ON__react_Transformation), ((TerminalRecord)context.childAsIs(i_n1)).lexeme);
         }
       };
       localAttributes[Init.atype2__ON__react_decreasebondTransformation] = new Lazy () {
         public final Object eval(final DecoratedNode context) {
           return  PlookupAtom.invoke(context.contextInheritedLazy(Init.react_env__ON__react_Transformation), ((TerminalRecord)context.childAsIs(i_n2)).lexeme);
         }
       };
       // The bond between the two lexemes is looked up in the same env, with n1's lexeme passed
       // first. An empty list means that no bond was found.
       localAttributes[Init.bOrder__ON__react_decreasebondTransformation] = new Lazy () {
         public final Object eval(final DecoratedNode context) {
           return  PlookupBondOrder.invoke(context.contextInheritedLazy(Init.react_env__ON__react_Transformation), ((TerminalRecord)context.childAsIs(i_n1)).lexeme, ((TerminalRecord)context.childAsIs(i_n2)).lexeme);
         }
       };
       // The collection object is created only when the slot is still empty, so any existing
       // object is kept and only its base is set here.
       if(synthesizedAttributes[Init.react_errors__ON__react_Transformation] == null) {
         synthesizedAttributes[Init.react_errors__ON__react_Transformation] = new CAerrors(Init.react_errors__ON__react_Transformation);
       } 
       ((CollectionAttribute)synthesizedAttributes[Init.react_errors__ON__react_Transformation]).setBase(new Lazy() {
         public final Object eval(final DecoratedNode context) {
           // The checks run in order, and the first failure produces a single error: n1 unknown,
           // then n2 unknown, then no bond. When all three pass, the bond order is examined. Phead
           // on bOrder is reached only after Pnull has confirmed the list is non-empty.
           return  ( Pnull.invoke((context.localAsIsLazy(Init.atype1__ON__react_decreasebondTransformation))) ? Pcons.invoke(new Thunk<Object> (context)
             {
               public final Object doEval() {
                 // The error is placed at n1's location, and its message thunk builds the text
                 // only when it is forced.
                 return  new Perr(((TerminalRecord)this.context.childAsIs(i_n1)).location, new Thunk<Object> (this.context)
                   {
                     public final Object doEval() {
                       return  new StringCatter(((TerminalRecord)this.context.childAsIs(i_n1)).lexeme, new StringCatter(" doesn't refer to defined label."));
                     }
                   }
                 );
               }
             }
           , new Thunk<Object> (context) 
             {
               public final Object doEval() {
                 return  Pnil.invoke();
               }
             }
           ) : ( Pnull.invoke((context.localAsIsLazy(Init.atype2__ON__react_decreasebondTransformation))) ? Pcons.invoke(new Thunk<Object> (context)
             {
               public final Object doEval() {
                 // For an unknown n2, the error is placed at n2's location instead of n1's.
                 return  new Perr(((TerminalRecord)this.context.childAsIs(i_n2)).location, new Thunk<Object> (this.context)
                   {
                     public final Object doEval() {
                       return  new StringCatter(((TerminalRecord)this.context.childAsIs(i_n2)).lexeme, new StringCatter(" doesn't refer to defined label."));
                     }
                   }
                 );
               }
             }
           , new Thunk<Object> (context) 
             {
               public final Object doEval() {
                 return  Pnil.invoke();
               }
             }
           ) : ( Pnull.invoke((context.localAsIsLazy(Init.bOrder__ON__react_decreasebondTransformation))) ? Pcons.invoke(new Thunk<Object> (context)
             {
               public final Object doEval() {
                 // The not-bonded error names both lexemes but is placed at n1's location.
                 return  new Perr(((TerminalRecord)this.context.childAsIs(i_n1)).location, new Thunk<Object> (this.context)
                   {
                     public final Object doEval() {
                       return  new StringCatter(((TerminalRecord)this.context.childAsIs(i_n1)).lexeme, new StringCatter(new StringCatter(" and "), new StringCatter(((TerminalRecord)this.context.childAsIs(i_n2)).lexeme, new StringCatter(" are not bonded."))));
                     }
                   }
                 );
               }
             }
           , new Thunk<Object> (context) 
             {
               public final Object doEval() {
                 return  Pnil.invoke();
               }
             }
           ) : ( ((( Integer)(((DecoratedNode)Phead.invoke((context.localAsIsLazy(Init.bOrder__ON__react_decreasebondTransformation)))).synthesized(Init.react_bondOrderNum__ON__react_BondPrefix)) > 1)) ? Pnil.invoke() : Pcons.invoke(new Thunk<Object> (context)
             {
               public final Object doEval() {
                 return  new Perr(((TerminalRecord)this.context.childAsIs(i_n1)).location, new Thunk<Object> (this.context)
                   {
                     public final Object doEval() {
                       return  new StringCatter(new StringCatter("the bond order of the bond ("), new StringCatter(((TerminalRecord)this.context.childAsIs(i_n1)).lexeme, new StringCatter(new StringCatter(", "), new StringCatter(((TerminalRecord)this.context.childAsIs(i_n2)).lexeme, new StringCatter(") cannot be decreased without breaking the bond!")))));
                     }
                   }
                 );
               }
             }
           , new Thunk<Object> (context) 
             {
               public final Object doEval() {
                 return  Pnil.invoke();
               }
             }
           )))));
         }
       });
       // The charge delta is the constant 0, whatever the children or env hold.
       synthesizedAttributes[Init.react_chargeDelta__ON__react_Transformation] = new Lazy () {
         public final Object eval(final DecoratedNode context) {
           return  0;
         }
       };
       // The unpaired-electron delta is also the constant 0.
       synthesizedAttributes[Init.react_unpairedElectronDelta__ON__react_Transformation] = new Lazy () {
         public final Object eval(final DecoratedNode context) {
           return  0;
         }
       };
       synthesizedAttributes[Init.react_valencyDeltas__ON__react_Transformation] = new Lazy () {
         public final Object eval(final DecoratedNode context) {
           // This builds the two-element list of pairs (n1 lexeme, -1) and (n2 lexeme, -1), one
           // entry per atom in child order, with each tail wrapped in its own thunk.
           return  Pcons.invoke(new Thunk<Object> (context)
             {
               public final Object doEval() {
                 return  new Ppair(((TerminalRecord)this.context.childAsIs(i_n1)).lexeme, (-1));
               }
             }
           , new Thunk<Object> (context) 
             {
               public final Object doEval() {
                 return  Pcons.invoke(new Thunk<Object> (this.context)
                   {
                     public final Object doEval() {
                       return  new Ppair(((TerminalRecord)this.context.childAsIs(i_n2)).lexeme, (-1));
                     }
                   }
                 , new Thunk<Object> (this.context) 
                   {
                     public final Object doEval() {
                       return  Pnil.invoke();
                     }
                   }
                 );
               }
             }
           );
         }
       };
    }
  }

  /**
   * Factory for instances of PdecreasebondTransformation.
   **/
  public static final NodeFactory<PdecreasebondTransformation> factory = new Factory();

  /**
   * Factory for instances of PdecreasebondTransformation.
   **/
  public static final class Factory extends NodeFactory<PdecreasebondTransformation> {
    /**
     * Children are read by position 0 to 7 in the order of the index constants, and annotations[0]
     * becomes the location. Shorter arrays throw ArrayIndexOutOfBoundsException.
     */
    public PdecreasebondTransformation invoke(final Object[] children, final Object[] annotations) {
      return new PdecreasebondTransformation(children[0], children[1], children[2], children[3], children[4], children[5], children[6], children[7], annotations[0]);
    }
  }

}
