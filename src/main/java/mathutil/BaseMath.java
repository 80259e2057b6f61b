package mathutil;

/**
 * Root of the int maths helpers; IntMathBase and IntMath add the methods.
 */
class BaseMath {
}
