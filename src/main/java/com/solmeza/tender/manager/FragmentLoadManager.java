/*
 * Adds, shows, hides, finds and pops support-library fragments through a given FragmentManager,
 * using one shared instance. When it binds a fragment to a container, it stores the container view
 * id in that fragment's arguments under FRAGMENT_CONTAINER_ID. Every add uses the fragment's class
 * simple name as its tag, and findFragment and popFragment look fragments up by that tag.
 * loadFragment and start also push a back-stack entry under the same name, which the pop methods
 * remove. start chooses its destination container either from that stored id or, when the id is
 * absent, from the topmost BaseFragment.
 */
package com.solmeza.tender.manager;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.solmeza.tender.base.BaseFragment;

import java.util.List;

public class FragmentLoadManager {
    public static final String FRAGMENT_CONTAINER_ID = "fragment_container_id";
    /**
     * volatile makes sure other threads see a fully built instance once the double-checked lock in
     * getInstance has published it.
     */
    private static volatile FragmentLoadManager instance;

    public static FragmentLoadManager getInstance() {
        // The outer check skips locking once the instance exists. The inner check stops two
        // threads that both passed the outer check from each creating one.
        if (instance == null) {
            synchronized (FragmentLoadManager.class) {
                if (instance == null) {
                    instance = new FragmentLoadManager();
                }
            }
        }
        return instance;
    }

    private FragmentLoadManager() {
    }


    //加载根目录布局
    public void loadRootFragment(FragmentManager fm,int containerId, BaseFragment fragment) {
        addFragment(fm,containerId,fragment);
    }

    //加载根Fragment
    private void addFragment(FragmentManager fm, int containerId, BaseFragment fragment) {
        // For a fragment that is not yet added, the transaction adds it, hides it and then shows
        // it, so it ends up visible. A fragment that is already added is only shown, and other
        // fragments are left as they are.
        FragmentTransaction ft = fm.beginTransaction();
        //add只加载一次，如果加载过了，就不在重新加载了
        if (!fragment.isAdded()) {
            //将容器Id与当前Fragment绑定到一起
            bindContainer(containerId, fragment);
            ft.add(containerId, fragment, fragment.getClass().getSimpleName());
            ft.hide(fragment);
        }
        ft.show(fragment);
        ft.commit();
    }

    //加载多跟Fragment
    public void addMultipleRootFragment(FragmentManager fm, int containerId, int showPos, BaseFragment... fragments) {
        addFragment(fm,containerId,showPos,fragments);
    }

    //加载多个根Fragment
    private void addFragment(FragmentManager fm, int containerId, int showPos, BaseFragment... fragments) {
        FragmentTransaction ft = fm.beginTransaction();
        // A null or empty array still commits an empty transaction.
        if (fragments != null && fragments.length > 0) {
            for (int i = 0; i < fragments.length; i++) {
                BaseFragment fragment = fragments[i];
                //1.add之前判断是否add过
                if (!fragment.isAdded()) {
                    //绑定容器Id
                    bindContainer(containerId, fragments[i]);
                    //加载fragment
                    ft.add(containerId, fragment, fragment.getClass().getSimpleName());
                }
                //2.显隐功能
                if (showPos != i) {
                    ft.hide(fragments[i]);
                }
            }
        }
        ft.commit();
    }

    //显示隐藏 对应的Fragment  显示隐藏fragment之间的切换
    public void showHideFragment(FragmentManager fm, BaseFragment targetFragment) {
        FragmentTransaction ft = fm.beginTransaction();
        List<Fragment> fragments = fm.getFragments();
        // Hides every fragment the manager holds except the target. If the target is not in that
        // list, the commit leaves nothing shown.
        if(fragments!=null&&(!fragments.isEmpty())){
            for (Fragment fragment :fragments){
                if(fragment!=null&&fragment!=targetFragment){
                    ft.hide(fragment);
                }else if(fragment!=null){
                    ft.show(fragment);
                }
            }
        }
        ft.commit();
    }
     //查找一个任意的对用的Fragment
    public BaseFragment findFragment(FragmentManager fm, Class<?> clazz) {
            return findFragment(fm,clazz,null);
    }

     //根据 tag 查找对应的 Fragment
    public BaseFragment findFragment(FragmentManager fm, String toFragmentTag) {
        return findFragment(fm,null,toFragmentTag);
    }


     // 查找一个Fragment对象
    private BaseFragment findFragment(FragmentManager fm, Class<?> clazz,String toFragmentTag) {
        BaseFragment targetFragment = null;
        //先判断tag 是否为空
        if(toFragmentTag==null){
            //方式一：
            List<Fragment> fragments = fm.getFragments();
            if (fragments != null) {
                //从后面向前面遍历  便于获取对应的 Fragment
                for (int i = fragments.size()-1; i >=0; i--) {
                    Fragment fragment  = fragments.get(i);
                    if(fragment!=null&&fragment.getClass().getSimpleName().equals(clazz.getSimpleName())){
                        targetFragment = (BaseFragment) fragments.get(i);
                        break;
                    }
                }
            }
        }else {
            // 方式二：
            targetFragment = (BaseFragment) fm.findFragmentByTag(toFragmentTag);
        }
        return targetFragment;
    }

    //根据某个一个视图Id 加载目标Fragment
    public void loadFragment(FragmentManager fm, int containerId, BaseFragment fromFragment, BaseFragment toFragment) {
        // fromFragment must be non-null for the hide. The pushed back-stack entry is named after
        // toFragment's class, so popFragment and popAllFragment can pop it by that name later.
        FragmentTransaction ft = fm.beginTransaction();
            //隐藏掉当前Fragment
            ft.hide(fromFragment);
            //绑定容器识图Id
            bindContainer(containerId, toFragment);
            if (toFragment.isAdded()) {
                ft.show(toFragment);
            } else {
              ft.add(containerId, toFragment, toFragment.getClass().getSimpleName());
            }
            ft.addToBackStack(toFragment.getClass().getSimpleName());
            ft.commit();
    }

    /**
     * 从一个Fragment跳转到另一个Fragment
     *
     * @param fromFragment 从哪个Fragment发起
     * @param toFragment   要跳转到哪个Fragment
     */
    public void start(BaseFragment fromFragment, BaseFragment toFragment) {
        FragmentManager fm = fromFragment.getFragmentManager();
        if (fm != null) {
            if (toFragment == null) {
                throw new RuntimeException("toFragment can not == null");
            }
            BaseFragment topFragment = getTopFragment(fm, fromFragment);
            //容器id，Fragment的容器view id,如果0，则会去复用top的容器Id
            int containerId = getArgument(toFragment).getInt(FRAGMENT_CONTAINER_ID, 0);

            // Without a top fragment or a container id, there is nowhere to place the fragment, so
            // the method returns without changing anything.
            if(topFragment==null&&containerId ==0){
                //说明 本次的 startFragment是 Activity  Fragment 都是空的
                return;
            }

            // Writes the top fragment's container into the destination's arguments. For example, a
            // top fragment in container 5 and a destination without arguments leads to 5 being
            // stored, which the add below then reads back.
            if (topFragment != null && containerId == 0) {
                //未指定容器时复用栈顶Fragment的容器Id
                bindContainer(topFragment.containerId, toFragment);
            }


            FragmentTransaction ft = fm.beginTransaction();
            // Once past the check above, a null topFragment with a non-zero container id reaches
            // the hide with a null.
            ft.hide(topFragment);
            if(toFragment.isAdded()){
                ft.show(toFragment);
            }else {
                // The container id is read again here because bindContainer above may have just
                // written it.
                ft.add(getArgument(toFragment).getInt(FRAGMENT_CONTAINER_ID),toFragment,toFragment.getClass().getSimpleName());
            }
            ft.addToBackStack(toFragment.getClass().getSimpleName());
            ft.commit();
        }
    }

    /**
     * 返回到首页
     *
     * @param fm fm
     */
    public void popAllFragment(FragmentManager fm) {
        // For each fragment held, pops the back stack down to and including the entry named after
        // that fragment's class, which loadFragment and start use as the entry name.
        List<Fragment> fragments = fm.getFragments();
        if(fragments!=null&&(!fragments.isEmpty())){
        for (Fragment fragment :fragments){
            if(fragment!=null){
                //从栈中  出栈↑
                fm.popBackStack(fragment.getClass().getSimpleName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
           }
        }
    }

    /**
     * 从栈中移除对应的Fragment 栈中表示回退栈
     *
     * @param fm             fm
     * @param targetFragment 需要出栈的fragment
     */
    public void popFragment(FragmentManager fm, BaseFragment targetFragment) {
        List<Fragment> fragments = fm.getFragments();
        // 类名 例如【FragmentLoadManager】
        String simpleName = targetFragment.getClass().getSimpleName();
        if(fragments!=null&&!fragments.isEmpty()){
            for (Fragment  fragment: fragments) {
                // Matches on the tag, which every add in this class sets to the class simple name.
                // Only one pop is issued, even if several fragments match.
                if(fragment!=null&&fragment.getTag()!=null&&fragment.getTag().equals(simpleName)){
                    fm.popBackStack(simpleName, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    break;
                }
           }
        }

    }

    /**
     * With more than one back-stack entry, pops the top one and returns false. With one entry or
     * none, returns true without popping. For example, two entries lead to a pop and false.
     */
    public boolean canBack(FragmentManager fm) {
        //长度大于1,说明是多个Fragment返回栈
        if (fm.getBackStackEntryCount() > 1) {
            fm.popBackStack();
            return false;
        }
        return true;
    }

    private void bindContainer(int containerId, BaseFragment toFragment) {
        getArgument(toFragment).putInt(FRAGMENT_CONTAINER_ID, containerId);
    }

    /**
     * Creates and attaches an empty Bundle when the fragment has none, so bindContainer and the
     * container lookups can always read and write the id.
     */
    private Bundle getArgument(Fragment toFragment) {
        Bundle arguments = toFragment.getArguments();
        if (arguments == null) {
            arguments = new Bundle();
            toFragment.setArguments(arguments);
        }
        return arguments;
    }

    /**
     * A null fromFragment means the topmost BaseFragment in any container. A ViewPager page,
     * recognised by the android:switcher: tag prefix, with containerId 0 has no known container,
     * so it throws. Otherwise the search is limited to fromFragment's own containerId.
     */
    private BaseFragment getTopFragment(FragmentManager fm, BaseFragment fromFragment) {
        BaseFragment topFragment;
        if(fromFragment == null){
             topFragment = getTopFragment(fm);
        } else {
            //ViewPager 中未绑定容器的Fragment无法确定容器
            if (fromFragment.containerId == 0 && fromFragment.getTag() != null && fromFragment.getTag().startsWith("android:switcher:")) {
                throw new IllegalStateException("can't find container");
            }
               topFragment = getTopFragment(fm, fromFragment.containerId);
        }
        return topFragment;
    }

    private BaseFragment getTopFragment(FragmentManager fm) {
        return getTopFragment(fm, 0);
    }

    /**
     * Scans from the most recently added fragment backwards, skipping anything that is not a
     * BaseFragment. containerId 0 accepts any container. A null list or no match returns null.
     */
    private BaseFragment getTopFragment(FragmentManager fm, int containerId) {
        List<Fragment> fragments = fm.getFragments();
        if (fragments == null) {
            return null;
        } else {
            //查找返回栈中的 containerId 相同并是 BaseFragment 的 Fragment 作为 top
            for (int i = fragments.size() - 1; i >= 0; i--) {
                Fragment item = fragments.get(i);
                if (item instanceof BaseFragment) {
                    BaseFragment itemFragment = (BaseFragment) item;
                    if (containerId == 0 || containerId == itemFragment.containerId) {
                        return itemFragment;
                    }
                }
            }
            return null;
        }
    }
}
