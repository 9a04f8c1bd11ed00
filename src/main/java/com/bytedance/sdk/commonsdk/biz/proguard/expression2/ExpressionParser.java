/*
 * Turns a flat list of Component2 tokens into a single expression tree. parse first rejects any
 * punctuation token. reduceByPrecedence then folds binary operators level by level, from
 * precedence 5 down to 1, into BinaryNode subclasses. reduceTernary then joins the leftover
 * QUESTION and COLON tokens into TernaryNode objects. Bad input throws IllegalArgumentException,
 * with text cut at index as the message, or IllegalStateException when the result is not exactly
 * one node; isTruthy gives the truth rule for values.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.expression2;

import com.bytedance.adsdk.expression.node.type.OperatorType;
import com.bytedance.adsdk.expression.node.type.PunctuationType;
import com.bytedance.sdk.commonsdk.biz.proguard.component.Component2;
import com.bytedance.sdk.commonsdk.biz.proguard.component.ComponentTree;
import com.bytedance.sdk.commonsdk.biz.proguard.expression.AddNode;
import com.bytedance.sdk.commonsdk.biz.proguard.expression.AndNode;
import com.bytedance.sdk.commonsdk.biz.proguard.expression.BinaryNode;
import com.bytedance.sdk.commonsdk.biz.proguard.expression.DivideNode;
import com.bytedance.sdk.commonsdk.biz.proguard.expression.EqualNode;
import com.bytedance.sdk.commonsdk.biz.proguard.expression.GreaterEqualNode;
import com.bytedance.sdk.commonsdk.biz.proguard.expression.GreaterNode;
import com.bytedance.sdk.commonsdk.biz.proguard.expression.LessEqualNode;
import com.bytedance.sdk.commonsdk.biz.proguard.expression.LessNode;
import com.bytedance.sdk.commonsdk.biz.proguard.expression.ModuloNode;
import com.bytedance.sdk.commonsdk.biz.proguard.expression.MultiplyNode;
import com.bytedance.sdk.commonsdk.biz.proguard.expression.NotEqualNode;
import com.bytedance.sdk.commonsdk.biz.proguard.expression.OrNode;
import com.bytedance.sdk.commonsdk.biz.proguard.expression.SubtractNode;
import com.bytedance.sdk.commonsdk.biz.proguard.expression.TernaryNode;

import java.util.Deque;
import java.util.LinkedList;
import java.util.List;

public class ExpressionParser {

  /**
   * Only null, Boolean false and numbers whose float value is below zero count as false; for
   * example -1 is false, but 0 and 0.5 are true, and any other object is true.
   */
  public static boolean isTruthy(Object value) {
    if (value == null) {
      return false;
    }
    if (value instanceof Boolean) {
      if (((Boolean) value) == false) {
        return false;
      }
    }
    if (value instanceof Number) {
      if (((Number) value).floatValue() < 0) {
        return false;
      }
    }
    return true;
  }

  /**
   * Ternary folding runs last because it takes exactly one node each for the condition and both
   * branches, so the binary operators must already be folded.
   */
  public static Component2 parse(List<Component2> tokens, String text, int index) {
    validate(tokens, text, index);
    Deque<Component2> expressionDeque = reduceByPrecedence(tokens, text, index);
    expressionDeque = reduceTernary(expressionDeque);
    if (expressionDeque.size() != 1) {
      throw new IllegalStateException();
    }
    return expressionDeque.getFirst();
  }

  public static Deque<Component2> reduceTernary(Deque<Component2> component2Deque) {
    Deque<Component2> result = new LinkedList<>();
    for (Component2 node : component2Deque) {
      if (!result.isEmpty()) {
        Component2 lastNode = result.peekLast();
        // A fold happens when a node arrives right after a COLON: the result must end with
        // condition, QUESTION, true branch and COLON, and the arriving node becomes the false
        // branch. For example, c ? a : b gives TernaryNode(c, a, b), while a ? b : c ? d : e first
        // builds T1 from a, b and c, then uses T1 as the condition with d and e.
        if (lastNode.getData() == OperatorType.COLON) {
          result.pollLast();
          Component2 left = result.pollLast();
          if (result.pollLast().getData() != OperatorType.QUESTION) {
            throw new IllegalStateException();
          }
          Component2 cond = result.pollLast();
          ComponentTree ternary = new TernaryNode();
          ternary.insertChild(cond);
          ternary.addChild(left);
          ternary.removeChild(node);
          result.addLast(ternary);
          continue;
        }
      }
      result.addLast(node);
    }
    // A trailing COLON is never folded and stays in the result, so the single-node check in parse
    // then fails.
    return result;
  }

  public static void validate(List<Component2> tokens, String text, int index) {
    for (Component2 token : tokens) {
      // If any token is punctuation, the whole expression is rejected, and the message holds the
      // text up to index.
      if (PunctuationType.isPunctuation(token.getData())) {
        throw new IllegalArgumentException(text.substring(0, index));
      }
    }
  }

  /**
   * Each pass copies the deque into prev. It folds whenever the last kept node is an operator of
   * the current level: that operator and the operand before it are popped and joined with the
   * arriving node. Within one level this works left to right, so a op b op c becomes (a op b) op
   * c.
   */
  public static Deque<Component2> reduceByPrecedence(List<Component2> tokens, String text, int index) {
    Deque<Component2> deque = new LinkedList<Component2>(tokens);
    // Operators are folded from precedence level 5 down to level 1.
    for (int i = 5; i > 0; i--) {
      Deque<Component2> prev = new LinkedList<>();
      for (Component2 current : deque) {
        if (prev.isEmpty()) {
          prev.addLast(current);
          continue;
        }
        Component2 lastNode = prev.peekLast();
        if (OperatorType.isOperator(lastNode.getData())) {
          OperatorType operatorObj = (OperatorType) lastNode.getData();
          if (operatorObj.precedence() == i) {
            Component2 node = prev.pollLast();
            Component2 left = prev.pollLast();
            // An operator with another operator on either side rejects the input with
            // IllegalArgumentException.
            if (OperatorType.isOperator(left.getData()) || OperatorType.isOperator(current.getData())) {
              throw new IllegalArgumentException(text.substring(0, index));
            }
            Component2 newNode = createBinaryNode(left, node, current);
            prev.addLast(newNode);
            continue;
          }
        }
        prev.addLast(current);
      }
      deque = prev;
    }
    // Operators whose precedence() is not 1 to 5 pass through unfolded, and reduceTernary relies on this
    // for QUESTION and COLON. A trailing operator is never folded, so parse then fails its
    // single-node check.
    return deque;
  }

  /**
   * Picks the BinaryNode subclass from the OperatorType of node and hangs left and current under
   * it; if node's data is not an OperatorType, the cast throws ClassCastException.
   */
  public static Component2 createBinaryNode(Component2 left, Component2 node, Component2 current) {
    BinaryNode newNode;
    OperatorType operator = (OperatorType) node.getData();
    switch (operator) {
      case MINUS:
        newNode = new SubtractNode();
        break;
      case PLUS:
        newNode = new AddNode();
        break;
      case DIVISION:
        newNode = new DivideNode();
        break;
      case MULTI:
        newNode = new MultiplyNode();
        break;
      case MOD:
        newNode = new ModuloNode();
        break;
      case EQ:
        newNode = new EqualNode();
        break;
      case NOT_EQ:
        newNode = new NotEqualNode();
        break;
      case GT:
        newNode = new GreaterNode();
        break;
      case LT:
        newNode = new LessNode();
        break;
      case GT_EQ:
        newNode = new GreaterEqualNode();
        break;
      case LT_EQ:
        newNode = new LessEqualNode();
        break;
      case DOUBLE_AMP:
        newNode = new AndNode();
        break;
      case DOUBLE_BAR:
        newNode = new OrNode();
        break;
      default:
        // Only the operators listed above become nodes. Any other OperatorType throws with its
        // toString.
        throw new UnsupportedOperationException(node.getData().toString());
    }
    newNode.setLeft(left);
    newNode.setRight(current);
    return newNode;
  }
}
