/*
 * Defines the `lumpStratDefinitionNone` production of `LumpStrat`: it has no children and no
 * forward, and carries only the location annotation. Its behaviour lies entirely in the static
 * attribute table that `initProductionAttributeDefinitions` fills. In that table, `errors` is a
 * collection attribute whose base is the empty list. `transdcls` is an empty string, and
 * `translation` depends on the inherited `isMainFile` flag.
 */
package react;

import common.CollectionAttribute;
import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.StringCatter;
import common.exceptions.SilverInternalError;

import core.Pnil;

@SuppressWarnings("unused")

public final class PlumpStratDefinitionNone extends NLumpStrat {

	@Override
	public Object getChild(final int index) {
		switch(index) {
		default:
			return null;
		}
	}
	
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		default:
			return null;			
		}
	}
	@Override
	public final int getNumberOfChildren() {
		return 0;
	}


	/**
	 * The location is handed straight to `NLumpStrat`, since there are no children to store.
	 */
	public PlumpStratDefinitionNone(final Object coreLocation) {
		super(coreLocation);
		
  }

  // Constants pertaining to this node's attributes:
  public static final Class<?>[] childTypes = {};
  public static final int num_local_attrs = Init.count_local__ON__react_lumpStratDefinitionNone;

  public static final String[] occurs_local = new String[num_local_attrs];

  /**
   * Sized by the nonterminal's inherited-attribute count, but `hasForward` returns false, so no
   * forward ever reads these slots.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NLumpStrat.num_inh_attrs];
  /**
   * Shared by every instance of this production and filled once, at initialisation.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NLumpStrat.num_syn_attrs];
  
  public static final Lazy[][] childInheritedAttributes = new Lazy[0][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  
  @Override
  public Lazy getSynthesized(int key) {
    return synthesizedAttributes[key];
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(int key) {
    return localInheritedAttributes[key];
  }

  @Override
  public Lazy[] getChildInheritedAttributes(int key) {
    return childInheritedAttributes[key];
  }

  /**
   * Returning false here is what keeps `evalForward` from being called. If this ever returned
   * true, that method would throw `SilverInternalError`.
   */
  @Override
  public boolean hasForward() {
    return false;
  }

  @Override
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production react:lumpStratDefinitionNone erroneously claimed to forward");
  }

  @Override
  public Lazy getForwardInheritedAttributes(int key) {
    return forwardInheritedAttributes[key];
  }
  
  @Override
  public Lazy getLocal(int key) {
    return localAttributes[key];
  }

  @Override
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(int index) {
      return occurs_local[index];
  }

  @Override
  public String getName() {
    return "react:lumpStratDefinitionNone";
  }

  /**
   * Must run before any instance's synthesized attributes are demanded; until then every slot in
   * `synthesizedAttributes` is null.
   */
  static void initProductionAttributeDefinitions() {
    // Definitions of synthesized attributes.

  	 if(synthesizedAttributes[Init.react_errors__ON__react_LumpStrat] == null) {
  			// The `CAerrors` object is created only if the slot is empty. An existing collection
  			// attribute in that slot is kept, and only its base is set.
  			synthesizedAttributes[Init.react_errors__ON__react_LumpStrat] = new CAerrors(Init.react_errors__ON__react_LumpStrat);
  			}
  			((CollectionAttribute)synthesizedAttributes[Init.react_errors__ON__react_LumpStrat]).setBase(new Lazy() {
    @Override
    public final Object eval(final DecoratedNode context) {
      return Pnil.invoke();

    }
    });
  	 
  	// `translation` reads the inherited `isMainFile` flag. When the flag is true it emits one
  	// `LumpingStrategy` declaration line, and when false it emits an empty string.
  	synthesizedAttributes[Init.react_translation__ON__react_LumpStrat] = new Lazy() {
  	    @Override
  	    public final Object eval(final DecoratedNode context) {
  	        return ((Boolean) context.inherited(Init.react_isMainFile__ON__react_LumpStrat)).booleanValue() ? new StringCatter("   LumpingStrategy L(false);\n") : new StringCatter("");  
  	      }
  	    };
    
  	 
  	 // This production contributes no declarations, so `transdcls` is always the empty string.
  	 synthesizedAttributes[Init.react_transdcls__ON__react_LumpStrat] = new Lazy() {
     	    @Override
     	    public final Object eval(final DecoratedNode context) {
     	        return new StringCatter("");

     	      }
     	    };
    
  }

  /**
   * Factory instance for constructing this node.
   */
  public static final NodeFactory<PlumpStratDefinitionNone> factory = new Factory();

  /**
   * 'Back door' factory to construct this class of node.
   */
  public static final class Factory extends NodeFactory<PlumpStratDefinitionNone> {
    @Override
    public PlumpStratDefinitionNone invoke(final Object[] children, final Object[] annotations) {
      // Only `annotations[0]`, the location, is used; the children array is ignored because the
      // production has none.
      return new PlumpStratDefinitionNone(annotations[0]);
    }
  }

}
