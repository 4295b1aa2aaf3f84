// Stand-in for the attribute-grammar runtime: an attribute equation, evaluated in the decorated node it belongs to.
package common;

public interface Lazy {
	Object eval(DecoratedNode context);
}
